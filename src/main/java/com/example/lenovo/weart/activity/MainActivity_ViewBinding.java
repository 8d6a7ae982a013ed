/*
 * Connects a MainActivity's container, message label and five tab rows to its fields, and sends
 * clicks on each tab row to one handler; unbind later undoes all of it. The constructor looks up
 * each view by id under the given root, casts it and stores it on the activity. For each tab row
 * it also keeps the view here and installs a listener that passes the clicked view to
 * onViewClicked. unbind must come after construction and may run once: it nulls the activity's
 * fields and removes every stored listener, and a second call throws IllegalStateException.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * The tab row views are also kept here so unbind can still reach them to remove listeners after
   * the activity's fields have been cleared.
   */
  private View tabHomeLlView;

  private View tabMessageLlView;

  private View tabArtLlView;

  private View tab4LlView;

  private View tab5LlView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an error naming the field, instead of
    // leaving the field null.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", FrameLayout.class);
    View view;
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this view.
    view = Utils.findRequiredView(source, R.id.tab_home_ll, "field 'tabHomeLl' and method 'onViewClicked'");
    target.tabHomeLl = Utils.castView(view, R.id.tab_home_ll, "field 'tabHomeLl'", LinearLayout.class);
    tabHomeLlView = view;
    // All five rows share onViewClicked, and the handler tells them apart by the view passed in;
    // the debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.messageNoTv = Utils.findRequiredViewAsType(source, R.id.message_no_tv, "field 'messageNoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_message_ll, "field 'tabMessageLl' and method 'onViewClicked'");
    target.tabMessageLl = Utils.castView(view, R.id.tab_message_ll, "field 'tabMessageLl'", LinearLayout.class);
    tabMessageLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_art_ll, "field 'tabArtLl' and method 'onViewClicked'");
    target.tabArtLl = Utils.castView(view, R.id.tab_art_ll, "field 'tabArtLl'", LinearLayout.class);
    tabArtLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_4_ll, "field 'tab4Ll' and method 'onViewClicked'");
    target.tab4Ll = Utils.castView(view, R.id.tab_4_ll, "field 'tab4Ll'", LinearLayout.class);
    tab4LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_5_ll, "field 'tab5Ll' and method 'onViewClicked'");
    target.tab5Ll = Utils.castView(view, R.id.tab_5_ll, "field 'tab5Ll'", LinearLayout.class);
    tab5LlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContainer = null;
    target.tabHomeLl = null;
    target.messageNoTv = null;
    target.tabMessageLl = null;
    target.tabArtLl = null;
    target.tab4Ll = null;
    target.tab5Ll = null;

    // Listeners are removed through the views kept here, since the activity's fields were nulled
    // just above.
    tabHomeLlView.setOnClickListener(null);
    tabHomeLlView = null;
    tabMessageLlView.setOnClickListener(null);
    tabMessageLlView = null;
    tabArtLlView.setOnClickListener(null);
    tabArtLlView = null;
    tab4LlView.setOnClickListener(null);
    tab4LlView = null;
    tab5LlView.setOnClickListener(null);
    tab5LlView = null;
  }
}
