/*
 * Connects the search activity's layout to the activity's fields, and sends clicks on eight of
 * those views to the activity's single onViewClicked handler. The two-argument constructor looks
 * up each view by id under the source view and casts it to its field's type. For each clickable
 * view it also keeps the view in a private field and installs a debouncing click listener.
 * unbind() reverses all of this: it clears the target, nulls every bound field on the activity and
 * detaches each listener, so it may run only once.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, and that null is how a second unbind is
   * detected.
   */
  private SearchActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other view fields below do the
   * same for their own ids.
   */
  private View view2131297431;

  private View view2131297422;

  private View view2131297418;

  private View view2131297429;

  private View view2131297414;

  private View view2131297416;

  private View view2131297415;

  private View view2131297417;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, with a message naming the field and method, when the id is absent,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.search_search_iv, "field 'searchSearchIv' and method 'onViewClicked'");
    target.searchSearchIv = Utils.castView(view, R.id.search_search_iv, "field 'searchSearchIv'", ImageView.class);
    view2131297431 = view;
    // The debouncing listener filters rapid repeated clicks; all eight clickable views call the
    // same onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit text gets no listener, so no view field is kept for it and unbind only nulls the
    // activity's field.
    target.searchSearchEt = Utils.findRequiredViewAsType(source, R.id.search_search_et, "field 'searchSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_clear_iv, "field 'searchClearIv' and method 'onViewClicked'");
    target.searchClearIv = Utils.castView(view, R.id.search_clear_iv, "field 'searchClearIv'", ImageView.class);
    view2131297422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back_rl, "field 'searchBackRl' and method 'onViewClicked'");
    target.searchBackRl = Utils.castView(view, R.id.search_back_rl, "field 'searchBackRl'", RelativeLayout.class);
    view2131297418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_rl, "field 'searchRl' and method 'onViewClicked'");
    target.searchRl = Utils.castView(view, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    view2131297429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_all_filter, "field 'searchAllFilter' and method 'onViewClicked'");
    target.searchAllFilter = Utils.castView(view, R.id.search_all_filter, "field 'searchAllFilter'", TextView.class);
    view2131297414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_artwork_filter, "field 'searchArtworkFilter' and method 'onViewClicked'");
    target.searchArtworkFilter = Utils.castView(view, R.id.search_artwork_filter, "field 'searchArtworkFilter'", TextView.class);
    view2131297416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_artist_filter, "field 'searchArtistFilter' and method 'onViewClicked'");
    target.searchArtistFilter = Utils.castView(view, R.id.search_artist_filter, "field 'searchArtistFilter'", TextView.class);
    view2131297415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_aty_filter, "field 'searchAtyFilter' and method 'onViewClicked'");
    target.searchAtyFilter = Utils.castView(view, R.id.search_aty_filter, "field 'searchAtyFilter'", TextView.class);
    view2131297417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The result list is also bound without a listener and needs no cleanup beyond nulling the
    // field.
    target.searchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'searchResultRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else so that any later call trips the guard above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so the view tree is not
    // held through the activity after unbinding.
    target.searchSearchIv = null;
    target.searchSearchEt = null;
    target.searchClearIv = null;
    target.searchBackRl = null;
    target.searchRl = null;
    target.searchAllFilter = null;
    target.searchArtworkFilter = null;
    target.searchArtistFilter = null;
    target.searchAtyFilter = null;
    target.searchResultRv = null;

    // Removing each listener cuts the path from the view back to the activity through the
    // anonymous listener, which captured the target.
    view2131297431.setOnClickListener(null);
    view2131297431 = null;
    view2131297422.setOnClickListener(null);
    view2131297422 = null;
    view2131297418.setOnClickListener(null);
    view2131297418 = null;
    view2131297429.setOnClickListener(null);
    view2131297429 = null;
    view2131297414.setOnClickListener(null);
    view2131297414 = null;
    view2131297416.setOnClickListener(null);
    view2131297416 = null;
    view2131297415.setOnClickListener(null);
    view2131297415 = null;
    view2131297417.setOnClickListener(null);
    view2131297417 = null;
  }
}
