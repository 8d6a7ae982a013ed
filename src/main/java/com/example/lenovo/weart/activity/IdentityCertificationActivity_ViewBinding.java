/*
 * Connects IdentityCertificationActivity's view fields and click handling to a layout, then undoes
 * that connection. The constructor looks up each required view under a root view and stores the
 * text fields and entry rows on the activity. It gives nine views debouncing click listeners that
 * all forward to the activity's single onViewClicked, which tells the views apart by the one
 * passed in. Those nine views are also kept in private fields so that unbind can detach their
 * listeners and drop every reference. Each instance can be unbound only once.
 */
package com.example.lenovo.weart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.lenovo.weart.R;

public class IdentityCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private IdentityCertificationActivity target;

  /**
   * Kept only so unbind can remove the listener attached to this view. The eight other View fields
   * below serve the same purpose.
   */
  private View view2131296470;

  private View view2131296471;

  private View view2131296618;

  private View view2131296622;

  private View view2131296625;

  private View view2131296620;

  private View view2131296475;

  private View view2131296474;

  private View view2131296951;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs, or the required lookups fail.
   */
  @UiThread
  public IdentityCertificationActivity_ViewBinding(IdentityCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that contains the layout. target is final because each anonymous
   * listener captures it, which keeps the activity reachable from these views until unbind removes
   * the listeners.
   */
  @UiThread
  public IdentityCertificationActivity_ViewBinding(final IdentityCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception carrying the quoted description if the id is
    // absent or the view has another type. A layout change that drops or retypes one of these
    // views therefore fails here at bind time, not later as a null field.
    target.artistCertName = Utils.findRequiredViewAsType(source, R.id.artist_cert_name, "field 'artistCertName'", EditText.class);
    target.artistCertId = Utils.findRequiredViewAsType(source, R.id.artist_cert_id, "field 'artistCertId'", EditText.class);
    target.aritistCertCompany = Utils.findRequiredViewAsType(source, R.id.aritist_cert_company, "field 'aritistCertCompany'", EditText.class);
    target.artistCertSchool = Utils.findRequiredViewAsType(source, R.id.artist_cert_school, "field 'artistCertSchool'", EditText.class);
    target.artisitCertStyle = Utils.findRequiredViewAsType(source, R.id.artisit_cert_style, "field 'artisitCertStyle'", EditText.class);
    // A view that is both a field and a click target is fetched once as a plain View. That one
    // reference is cast for the field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.artist_cert_living_city, "field 'artistCertLivingCity' and method 'onViewClicked'");
    target.artistCertLivingCity = Utils.castView(view, R.id.artist_cert_living_city, "field 'artistCertLivingCity'", TextView.class);
    view2131296470 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the re-enable posted by an
    // earlier click has run, so a fast double tap on any of these views reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.artist_cert_living_city_enter, "field 'artistCertLivingCityEnter' and method 'onViewClicked'");
    target.artistCertLivingCityEnter = Utils.castView(view, R.id.artist_cert_living_city_enter, "field 'artistCertLivingCityEnter'", LinearLayout.class);
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text views like this one are only bound, never clicked. The matching enter row below carries
    // the click.
    target.certAptitudeTv = Utils.findRequiredViewAsType(source, R.id.cert_aptitude_tv, "field 'certAptitudeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cert_aptitude_enter, "field 'certAptitudeEnter' and method 'onViewClicked'");
    target.certAptitudeEnter = Utils.castView(view, R.id.cert_aptitude_enter, "field 'certAptitudeEnter'", LinearLayout.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.certDesignTv = Utils.findRequiredViewAsType(source, R.id.cert_design_tv, "field 'certDesignTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cert_design_enter, "field 'certDesignEnter' and method 'onViewClicked'");
    target.certDesignEnter = Utils.castView(view, R.id.cert_design_enter, "field 'certDesignEnter'", LinearLayout.class);
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.certWorkShowTv = Utils.findRequiredViewAsType(source, R.id.cert_work_show_tv, "field 'certWorkShowTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cert_workshow_enter, "field 'certWorkshowEnter' and method 'onViewClicked'");
    target.certWorkshowEnter = Utils.castView(view, R.id.cert_workshow_enter, "field 'certWorkshowEnter'", LinearLayout.class);
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.certAwardsTv = Utils.findRequiredViewAsType(source, R.id.cert_awards_tv, "field 'certAwardsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cert_awards_enter, "field 'certAwardsEnter' and method 'onViewClicked'");
    target.certAwardsEnter = Utils.castView(view, R.id.cert_awards_enter, "field 'certAwardsEnter'", LinearLayout.class);
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last three views get a click handler but no activity field, so the private references
    // are the only places they are held.
    view = Utils.findRequiredView(source, R.id.artist_certificate_jump, "method 'onViewClicked'");
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.artist_certificate_back, "method 'onViewClicked'");
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_commit_tv, "method 'onViewClicked'");
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads and clears target first, so a second call finds null and throws instead of touching the
   * fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    IdentityCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field, so activity code that runs after unbind sees null rather than
    // views from a discarded layout.
    target.artistCertName = null;
    target.artistCertId = null;
    target.aritistCertCompany = null;
    target.artistCertSchool = null;
    target.artisitCertStyle = null;
    target.artistCertLivingCity = null;
    target.artistCertLivingCityEnter = null;
    target.certAptitudeTv = null;
    target.certAptitudeEnter = null;
    target.certDesignTv = null;
    target.certDesignEnter = null;
    target.certWorkShowTv = null;
    target.certWorkshowEnter = null;
    target.certAwardsTv = null;
    target.certAwardsEnter = null;

    // Removing each listener releases the anonymous object and the target it captured, so these
    // views no longer hold the activity.
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
  }
}
