/*
 * Connects PersonInfoActivity's annotated fields to views found in its layout, and routes the
 * clicks on eight of them to the activity's onViewClicked. The constructor looks up each required
 * view, casts it into the target field, keeps a reference to any view that was given a listener,
 * and attaches that listener. unbind reverses all of this: it nulls the target fields, detaches
 * and drops the stored listener views, and throws if it is called a second time.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind; a null value marks the bindings as already cleared.
   */
  private PersonInfoActivity target;

  /**
   * This and the seven fields that follow keep each view that received a click listener, so unbind
   * can detach the listeners after the target's own fields have been nulled.
   */
  private View view2131297230;

  private View view2131297235;

  private View view2131297612;

  private View view2131297452;

  private View view2131297451;

  private View view2131297229;

  private View view2131297232;

  private View view2131297231;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Uses the window's decor view as the search root. The layout therefore has to be set before
    // binding, which onCreate does by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not present under source. The description string names
    // the field and method so the failure can be traced back.
    view = Utils.findRequiredView(source, R.id.personInfo_back, "field 'personInfoBack' and method 'onViewClicked'");
    target.personInfoBack = Utils.castView(view, R.id.personInfo_back, "field 'personInfoBack'", ImageView.class);
    view2131297230 = view;
    // Each listener forwards to the same onViewClicked, which then tells the views apart by id.
    // The debouncing base class ignores a click that arrives right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_avator, "field 'personAvator' and method 'onViewClicked'");
    target.personAvator = Utils.castView(view, R.id.person_avator, "field 'personAvator'", CircleImageView.class);
    view2131297235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_avator_tv, "field 'uploadAvatorTv' and method 'onViewClicked'");
    target.uploadAvatorTv = Utils.castView(view, R.id.upload_avator_tv, "field 'uploadAvatorTv'", TextView.class);
    view2131297612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tip and nickname views have no click handler, so they are fetched directly by type and
    // not kept for unbind.
    target.personInfoTip = Utils.findRequiredViewAsType(source, R.id.personInfo_tip, "field 'personInfoTip'", TextView.class);
    target.personInfoNick = Utils.findRequiredViewAsType(source, R.id.personInfo_nick, "field 'personInfoNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sex_male, "field 'sexMale' and method 'onViewClicked'");
    target.sexMale = Utils.castView(view, R.id.sex_male, "field 'sexMale'", Button.class);
    view2131297452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_famale, "field 'sexFamale' and method 'onViewClicked'");
    target.sexFamale = Utils.castView(view, R.id.sex_famale, "field 'sexFamale'", Button.class);
    view2131297451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perosnInfo_save_bt, "field 'perosnInfoSaveBt' and method 'onViewClicked'");
    target.perosnInfoSaveBt = Utils.castView(view, R.id.perosnInfo_save_bt, "field 'perosnInfoSaveBt'", Button.class);
    view2131297229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personInfo_enter_artist, "field 'personInfoEnterArtist' and method 'onViewClicked'");
    target.personInfoEnterArtist = Utils.castView(view, R.id.personInfo_enter_artist, "field 'personInfoEnterArtist'", Button.class);
    view2131297232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personInfo_clear, "field 'personInfoClear' and method 'onViewClicked'");
    target.personInfoClear = Utils.castView(view, R.id.personInfo_clear, "field 'personInfoClear'", ImageView.class);
    view2131297231 = view;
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
    PersonInfoActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that the check above catches any later call.
    this.target = null;

    target.personInfoBack = null;
    target.personAvator = null;
    target.uploadAvatorTv = null;
    target.personInfoTip = null;
    target.personInfoNick = null;
    target.sexMale = null;
    target.sexFamale = null;
    target.perosnInfoSaveBt = null;
    target.personInfoEnterArtist = null;
    target.personInfoClear = null;

    // Detaching the listeners drops the references the anonymous listeners hold to the activity.
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
    view2131297612.setOnClickListener(null);
    view2131297612 = null;
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
    view2131297451.setOnClickListener(null);
    view2131297451 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
    view2131297232.setOnClickListener(null);
    view2131297232 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
  }
}
