/*
 * Connects an ArtistDetailActivity to the views in its layout, and later disconnects it. The
 * constructor finds each view by id under a root view, casts it to the field's type and stores it
 * in the activity. Seven of these views also get a debouncing click listener. Every one of those
 * listeners forwards to the activity's single onViewClicked method, so that method must tell the
 * views apart by id. unbind sets the activity's view fields to null and detaches the listeners. It
 * may run only once, because a second call throws.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;
import com.example.lenovo.weart.view.CustomViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class ArtistDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private ArtistDetailActivity target;

    /**
     * Only views that received a click listener are kept here, so that unbind can remove those
     * listeners. Views without a listener are referenced only from the activity's own fields.
     */
    private View view2131296485;
    private View view2131296486;
    private View view2131296512;
    private View view2131296498;
    private View view2131296499;
    private View view2131296510;
    private View view2131296270;

    @UiThread
    public ArtistDetailActivity_ViewBinding(ArtistDetailActivity target) {
        // Searches under the window's decor view. The activity's content view must therefore
        // already be set, or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArtistDetailActivity_ViewBinding(final ArtistDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.artist_detail_back, "field 'artistDetailBack' and method 'onViewClicked'");
        // castView also checks the type. If the view under this id is not a RelativeLayout, it
        // throws instead of storing a wrongly typed field.
        target.artistDetailBack = Utils.castView(view, R.id.artist_detail_back, "field 'artistDetailBack'", RelativeLayout.class);
        view2131296485 = view;
        // The debouncing listener ignores clicks that come in rapid succession after one it has
        // just handled, so a quick double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that have no click handler are found and type-checked in a single call, and no
        // extra reference to them is kept here.
        target.artistFollowImage = Utils.findRequiredViewAsType(source, R.id.artist_follow_image, "field 'artistFollowImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.artist_detail_follow, "field 'artistDetailFollow' and method 'onViewClicked'");
        target.artistDetailFollow = Utils.castView(view, R.id.artist_detail_follow, "field 'artistDetailFollow'", RelativeLayout.class);
        view2131296486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.artistNickname = Utils.findRequiredViewAsType(source, R.id.artist_nickname, "field 'artistNickname'", TextView.class);
        target.artistWorkName = Utils.findRequiredViewAsType(source, R.id.artist_work_name, "field 'artistWorkName'", TextView.class);
        target.artistFansNumber = Utils.findRequiredViewAsType(source, R.id.artist_fans_number, "field 'artistFansNumber'", TextView.class);
        target.artistType = Utils.findRequiredViewAsType(source, R.id.artist_type, "field 'artistType'", TextView.class);
        target.artistAvator = Utils.findRequiredViewAsType(source, R.id.artist_avator, "field 'artistAvator'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.artist_work_tv, "field 'artistWorkTv' and method 'onViewClicked'");
        target.artistWorkTv = Utils.castView(view, R.id.artist_work_tv, "field 'artistWorkTv'", TextView.class);
        view2131296512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.artist_intro_rl, "field 'artistIntroRl' and method 'onViewClicked'");
        target.artistIntroRl = Utils.castView(view, R.id.artist_intro_rl, "field 'artistIntroRl'", RelativeLayout.class);
        view2131296498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.artist_intro_tv, "field 'artistIntroTv' and method 'onViewClicked'");
        target.artistIntroTv = Utils.castView(view, R.id.artist_intro_tv, "field 'artistIntroTv'", TextView.class);
        view2131296499 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.artist_work_rl, "field 'artistWorkRl' and method 'onViewClicked'");
        target.artistWorkRl = Utils.castView(view, R.id.artist_work_rl, "field 'artistWorkRl'", RelativeLayout.class);
        view2131296510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout must hold a CustomViewPager under this id, not a plain ViewPager, or the
        // typed lookup throws.
        target.artistVp = Utils.findRequiredViewAsType(source, R.id.artist_vp, "field 'artistVp'", CustomViewPager.class);
        target.atdBg = Utils.findRequiredViewAsType(source, R.id.atd_bg, "field 'atdBg'", ImageView.class);
        target.atdTitle = Utils.findRequiredViewAsType(source, R.id.atd_title, "field 'atdTitle'", LinearLayout.class);
        target.artistdCollasp = Utils.findRequiredViewAsType(source, R.id.artistd_collasp, "field 'artistdCollasp'", CollapsingToolbarLayout.class);
        target.artistdAppbar = Utils.findRequiredViewAsType(source, R.id.artistd_appbar, "field 'artistdAppbar'", AppBarLayout.class);
        target.atdToolbar = Utils.findRequiredViewAsType(source, R.id.atd_toolbar, "field 'atdToolbar'", Toolbar.class);
        target.atdSecondNick = Utils.findRequiredViewAsType(source, R.id.atd_second_nick, "field 'atdSecondNick'", TextView.class);
        // This is the last of the seven clickable views; like the others, its clicks go to the
        // shared onViewClicked.
        view = Utils.findRequiredView(source, R.id.aad_artist_declare_layout, "field 'aadArtistDeclareLayout' and method 'onViewClicked'");
        target.aadArtistDeclareLayout = Utils.castView(view, R.id.aad_artist_declare_layout, "field 'aadArtistDeclareLayout'", RelativeLayout.class);
        view2131296270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.atdFrame = Utils.findRequiredViewAsType(source, R.id.atd_frame, "field 'atdFrame'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local and the field is cleared before any other work. A second
        // call to unbind then finds null and throws instead of clearing everything twice.
        ArtistDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity no longer holds any of the views bound above.
        target.artistDetailBack = null;
        target.artistFollowImage = null;
        target.artistDetailFollow = null;
        target.artistNickname = null;
        target.artistWorkName = null;
        target.artistFansNumber = null;
        target.artistType = null;
        target.artistAvator = null;
        target.artistWorkTv = null;
        target.artistIntroRl = null;
        target.artistIntroTv = null;
        target.artistWorkRl = null;
        target.artistVp = null;
        target.atdBg = null;
        target.atdTitle = null;
        target.artistdCollasp = null;
        target.artistdAppbar = null;
        target.atdToolbar = null;
        target.atdSecondNick = null;
        target.aadArtistDeclareLayout = null;
        target.atdFrame = null;

        // Each listener is removed before its reference is dropped, so a later click on a view
        // that is still alive cannot call into the activity.
        view2131296485.setOnClickListener(null);
        view2131296485 = null;
        view2131296486.setOnClickListener(null);
        view2131296486 = null;
        view2131296512.setOnClickListener(null);
        view2131296512 = null;
        view2131296498.setOnClickListener(null);
        view2131296498 = null;
        view2131296499.setOnClickListener(null);
        view2131296499 = null;
        view2131296510.setOnClickListener(null);
        view2131296510 = null;
        view2131296270.setOnClickListener(null);
        view2131296270 = null;
    }
}
