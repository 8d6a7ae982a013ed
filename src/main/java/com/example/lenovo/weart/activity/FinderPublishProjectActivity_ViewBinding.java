/*
 * Connects FinderPublishProjectActivity's view fields to the views in its layout, and later
 * disconnects them. The constructor binds nineteen views by id. Thirteen of them, mostly
 * text-and-icon pairs plus the back, save-to-draft and publish-now controls, get a debounced click
 * listener, and each of those listeners calls the activity's single onViewClicked(View). The
 * remaining six are only looked up and cast. The thirteen clickable views are also held in this
 * object's View fields so that unbind() can later detach their listeners. unbind() must be called
 * at most once; it nulls every activity field it set and clears every listener it added.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class FinderPublishProjectActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It is non-null from construction until unbind(), which
   * relies on it being null to reject a second call.
   */
  private FinderPublishProjectActivity target;

  /**
   * Holds the back view only so unbind() can remove its click listener; each of the twelve View
   * fields that follow plays the same role for one other clickable view.
   */
  private View view2131296851;

  private View view2131296846;

  private View view2131296847;

  private View view2131296850;

  private View view2131297338;

  private View view2131296823;

  private View view2131296824;

  private View view2131296802;

  private View view2131296804;

  private View view2131296816;

  private View view2131296821;

  private View view2131296854;

  private View view2131296852;

  /**
   * Searches from the window's decor view, so it must run after the activity has set its content
   * view; otherwise the first required lookup throws.
   */
  @UiThread
  public FinderPublishProjectActivity_ViewBinding(FinderPublishProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinderPublishProjectActivity_ViewBinding(final FinderPublishProjectActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookup: if R.id.finder_publish_back is missing under source, an exception carrying
    // the field description is thrown. castView then fails if the view is not an ImageView.
    // Because lookups run in declaration order, a failure leaves some fields and listeners already
    // in place.
    view = Utils.findRequiredView(source, R.id.finder_publish_back, "field 'finderPublishBack' and method 'onViewClicked'");
    target.finderPublishBack = Utils.castView(view, R.id.finder_publish_back, "field 'finderPublishBack'", ImageView.class);
    view2131296851 = view;
    // All thirteen listeners delegate to the same onViewClicked, so that method receives the
    // clicked view and must branch on its id; this class does no routing of its own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This text view and its icon, bound next, get separate listeners, so a tap on either reaches
    // onViewClicked, but with different ids that the handler has to accept.
    view = Utils.findRequiredView(source, R.id.finder_project_info, "field 'finderProjectInfo' and method 'onViewClicked'");
    target.finderProjectInfo = Utils.castView(view, R.id.finder_project_info, "field 'finderProjectInfo'", TextView.class);
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finder_project_info_iv, "field 'finderProjectInfoIv' and method 'onViewClicked'");
    target.finderProjectInfoIv = Utils.castView(view, R.id.finder_project_info_iv, "field 'finderProjectInfoIv'", ImageView.class);
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finder_project_material, "field 'finderProjectMaterial' and method 'onViewClicked'");
    target.finderProjectMaterial = Utils.castView(view, R.id.finder_project_material, "field 'finderProjectMaterial'", TextView.class);
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the other text-and-icon pairs: the icon is bound separately from
    // finderProjectMaterial and gets its own listener.
    view = Utils.findRequiredView(source, R.id.project_material_iv, "field 'projectMaterialIv' and method 'onViewClicked'");
    target.projectMaterialIv = Utils.castView(view, R.id.project_material_iv, "field 'projectMaterialIv'", ImageView.class);
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finder_business_card, "field 'finderBusinessCard' and method 'onViewClicked'");
    target.finderBusinessCard = Utils.castView(view, R.id.finder_business_card, "field 'finderBusinessCard'", TextView.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finder_business_card_iv, "field 'finderBusinessCardIv' and method 'onViewClicked'");
    target.finderBusinessCardIv = Utils.castView(view, R.id.finder_business_card_iv, "field 'finderBusinessCardIv'", ImageView.class);
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finder_art_demand, "field 'finderArtDemand' and method 'onViewClicked'");
    target.finderArtDemand = Utils.castView(view, R.id.finder_art_demand, "field 'finderArtDemand'", TextView.class);
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finder_art_demand_iv, "field 'finderArtDemandIv' and method 'onViewClicked'");
    target.finderArtDemandIv = Utils.castView(view, R.id.finder_art_demand_iv, "field 'finderArtDemandIv'", ImageView.class);
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finder_artist_demand, "field 'finderArtistDemand' and method 'onViewClicked'");
    target.finderArtistDemand = Utils.castView(view, R.id.finder_artist_demand, "field 'finderArtistDemand'", TextView.class);
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finder_artist_demandiv, "field 'finderArtistDemandiv' and method 'onViewClicked'");
    target.finderArtistDemandiv = Utils.castView(view, R.id.finder_artist_demandiv, "field 'finderArtistDemandiv'", ImageView.class);
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save-to-draft and publish-now listeners are debounced like the rest. A quick double tap
    // yields one onViewClicked call when the second tap lands before the first has been processed,
    // and the same interval also suppresses a tap on another bound view.
    view = Utils.findRequiredView(source, R.id.finder_save_to_draft_tv, "field 'finderSaveToDraftTv' and method 'onViewClicked'");
    target.finderSaveToDraftTv = Utils.castView(view, R.id.finder_save_to_draft_tv, "field 'finderSaveToDraftTv'", TextView.class);
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finder_publish_now_tv, "field 'finderPublishNowTv' and method 'onViewClicked'");
    target.finderPublishNowTv = Utils.castView(view, R.id.finder_publish_now_tv, "field 'finderPublishNowTv'", TextView.class);
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last six bindings have no click handler. finderPublishTitleRv is bound as a
    // RelativeLayout, so castView fails if the layout's view with that id is not a RelativeLayout.
    target.finderPublishTitleRv = Utils.findRequiredViewAsType(source, R.id.finder_publish_title_rv, "field 'finderPublishTitleRv'", RelativeLayout.class);
    target.fppPosterNoTv = Utils.findRequiredViewAsType(source, R.id.fpp_poster_no_tv, "field 'fppPosterNoTv'", TextView.class);
    target.fppPosterRv = Utils.findRequiredViewAsType(source, R.id.fpp_poster_rv, "field 'fppPosterRv'", RecyclerView.class);
    target.afpMaterialNeedTv = Utils.findRequiredViewAsType(source, R.id.afp_material_need_tv, "field 'afpMaterialNeedTv'", TextView.class);
    target.afpBusinesscardNeedTv = Utils.findRequiredViewAsType(source, R.id.afp_businesscard_need_tv, "field 'afpBusinesscardNeedTv'", TextView.class);
    target.afpArtworkNeedTv = Utils.findRequiredViewAsType(source, R.id.afp_artwork_need_tv, "field 'afpArtworkNeedTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinderPublishProjectActivity target = this.target;
    // A repeated unbind() throws IllegalStateException rather than being ignored, so callers must
    // ensure it is invoked exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field that the constructor assigned on the activity is reset here. Code that runs
    // after unbinding must not dereference these fields.
    target.finderPublishBack = null;
    target.finderProjectInfo = null;
    target.finderProjectInfoIv = null;
    target.finderProjectMaterial = null;
    target.projectMaterialIv = null;
    target.finderBusinessCard = null;
    target.finderBusinessCardIv = null;
    target.finderArtDemand = null;
    target.finderArtDemandIv = null;
    target.finderArtistDemand = null;
    target.finderArtistDemandiv = null;
    target.finderSaveToDraftTv = null;
    target.finderPublishNowTv = null;
    target.finderPublishTitleRv = null;
    target.fppPosterNoTv = null;
    target.fppPosterRv = null;
    target.afpMaterialNeedTv = null;
    target.afpBusinesscardNeedTv = null;
    target.afpArtworkNeedTv = null;

    // Listeners are cleared before the fields are nulled, because the fields are the only
    // references this object holds to the clickable views.
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    // After the last pair, neither the activity nor this binder refers to any bound view, and the
    // views no longer refer to the activity through their listeners.
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
  }
}
