/*
 * Wires the personal-center fragment to its layout. The constructor finds each view by id under
 * the given root and stores it in the fragment's fields; clickable views also get a debounced
 * listener that forwards to the fragment's single onViewClicked handler. Each clickable view is
 * also kept in a private field here, so unbind can detach its listener after the fragment's
 * references are cleared. The constructor must run before the fragment touches any bound field,
 * and unbind works only once, because a second call finds target already cleared and throws.
 */
package com.fensazo.bookkeeping.fragment.main;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.bookkeeping.widget.CircleImageView;
import com.krsh.cd.crjz.R;

/**
 * Exposed through the Unbinder interface, so whoever holds this object can release all bindings
 * with one call.
 */
public class PersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it also serves as the flag that tells whether unbind
   * already ran.
   */
  private PersonalCenterFragment target;

  /**
   * One such field exists for each of the 21 clickable views; it holds the view so unbind can
   * remove its listener even after the matching fragment field is nulled.
   */
  private View viewPersonslCenterHeadPortrait;

  private View viewPersonslCenterLogin;

  private View viewPersonslCenterSkinning;

  private View viewPersonslCenterMyMember;

  private View viewPersonslCenterCloud;

  private View viewPersonslCenterExchangeRate;

  private View viewPersonslCenterAccount;

  private View viewPersonslCenterContactCustomerService;

  private View viewPersonslCenterCheckVersion;

  private View viewPersonslCenterAboutUs;

  /**
   * The Ll-named fields hold the clickable row containers of the tools group, not the icons bound
   * next to them.
   */
  private View viewPersonslCenterLlCalculator;

  private View viewPersonslCenterLlInvoiceAssistant;

  private View viewPersonslCenterLlExportData;

  private View viewPersonslCenterLlUnlockPassword;

  private View viewPersonslCenterShareApp;

  private View viewPersonslCenterFeedback;

  private View viewPersonslCenterDesktopWidget;

  private View viewPersonslCenterYszc;

  private View viewPersonslCenterYhxy;

  private View viewPersonslCenterOneclickSharing;

  /**
   * The fragment has no field for the logout view, so this reference is the only handle unbind has
   * to detach its listener.
   */
  private View viewPersonslCenterLogout;

  /**
   * source is the root searched for every id. target is final because each anonymous listener
   * below calls back into it.
   */
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup, in the same order each time: found, cast into the
    // fragment field, kept in a private field, then given a listener.
    View view;
    // findRequiredViewAsType throws when the id is missing under source or the view is not a
    // RelativeLayout; the quoted text names the field in that error.
    target.personslCenterRlTitle = Utils.findRequiredViewAsType(source, R.id.personsl_center_rl_title, "field 'personslCenterRlTitle'", RelativeLayout.class);
    // The description names both the field and onViewClicked because this one view serves both;
    // findRequiredView throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.personsl_center_head_portrait, "field 'personslCenterHeadPortrait' and method 'onViewClicked'");
    // castView checks the already-found view against CircleImageView and throws with the id and
    // description on a mismatch, so a layout change of type fails at bind time, not later.
    target.personslCenterHeadPortrait = Utils.castView(view, R.id.personsl_center_head_portrait, "field 'personslCenterHeadPortrait'", CircleImageView.class);
    viewPersonslCenterHeadPortrait = view;
    // DebouncingOnClickListener suppresses clicks that follow too quickly, so a fast double tap
    // reaches onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view along, so onViewClicked has to tell the 21
        // sources apart by view id.
        target.onViewClicked(v);
      }
    });
    // Display-only views such as this name label get a field but no listener and no private copy.
    target.pcName = Utils.findRequiredViewAsType(source, R.id.pc_name, "field 'pcName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personsl_center_login, "field 'personslCenterLogin' and method 'onViewClicked'");
    target.personslCenterLogin = Utils.castView(view, R.id.personsl_center_login, "field 'personslCenterLogin'", TextView.class);
    viewPersonslCenterLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personslCenterVip = Utils.findRequiredViewAsType(source, R.id.personsl_center_vip, "field 'personslCenterVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.personsl_center_skinning, "field 'personslCenterSkinning' and method 'onViewClicked'");
    target.personslCenterSkinning = Utils.castView(view, R.id.personsl_center_skinning, "field 'personslCenterSkinning'", ImageView.class);
    viewPersonslCenterSkinning = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.personsl_center_my_member, "field 'personslCenterMyMember' and method 'onViewClicked'");
    target.personslCenterMyMember = Utils.castView(view, R.id.personsl_center_my_member, "field 'personslCenterMyMember'", LinearLayout.class);
    viewPersonslCenterMyMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The row container takes the click while its icon is bound separately as a plain field, so
    // tapping the icon still lands on the row.
    target.personslCenterIvMyMember = Utils.findRequiredViewAsType(source, R.id.personsl_center_iv_my_member, "field 'personslCenterIvMyMember'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.personsl_center_cloud, "field 'personslCenterCloud' and method 'onViewClicked'");
    target.personslCenterCloud = Utils.castView(view, R.id.personsl_center_cloud, "field 'personslCenterCloud'", LinearLayout.class);
    viewPersonslCenterCloud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name is used exactly as declared in the fragment; renaming it there requires the
    // same change here.
    target.personslIvCenterCloud = Utils.findRequiredViewAsType(source, R.id.personsl_iv_center_cloud, "field 'personslIvCenterCloud'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.personsl_center_exchange_rate, "field 'personslCenterExchangeRate' and method 'onViewClicked'");
    target.personslCenterExchangeRate = Utils.castView(view, R.id.personsl_center_exchange_rate, "field 'personslCenterExchangeRate'", LinearLayout.class);
    viewPersonslCenterExchangeRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personslCenterIvExchangeRate = Utils.findRequiredViewAsType(source, R.id.personsl_center_iv_exchange_rate, "field 'personslCenterIvExchangeRate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.personsl_center_account, "field 'personslCenterAccount' and method 'onViewClicked'");
    target.personslCenterAccount = Utils.castView(view, R.id.personsl_center_account, "field 'personslCenterAccount'", LinearLayout.class);
    viewPersonslCenterAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personslCenterIvAccount = Utils.findRequiredViewAsType(source, R.id.personsl_center_iv_account, "field 'personslCenterIvAccount'", ImageView.class);
    // Ll1 and Vi1 are bound without click handling; Vi1 is fetched as a plain View with no cast,
    // so any view type at that id is accepted.
    target.personslCenterLl1 = Utils.findRequiredViewAsType(source, R.id.personsl_center_ll1, "field 'personslCenterLl1'", LinearLayout.class);
    target.personslCenterVi1 = Utils.findRequiredView(source, R.id.personsl_center_vi1, "field 'personslCenterVi1'");
    view = Utils.findRequiredView(source, R.id.personsl_center_contact_customer_service, "field 'personslCenterContactCustomerService' and method 'onViewClicked'");
    target.personslCenterContactCustomerService = Utils.castView(view, R.id.personsl_center_contact_customer_service, "field 'personslCenterContactCustomerService'", LinearLayout.class);
    viewPersonslCenterContactCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The icon's id and field keep their own spelling, which differs from the row's, and the two
    // must match the layout and the fragment exactly.
    target.personslCenterIvcustomerService = Utils.findRequiredViewAsType(source, R.id.personsl_center_ivcustomer_service, "field 'personslCenterIvcustomerService'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.personsl_center_check_version, "field 'personslCenterCheckVersion' and method 'onViewClicked'");
    target.personslCenterCheckVersion = Utils.castView(view, R.id.personsl_center_check_version, "field 'personslCenterCheckVersion'", LinearLayout.class);
    viewPersonslCenterCheckVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personslCenterIvCheckVersion = Utils.findRequiredViewAsType(source, R.id.personsl_center_iv_check_version, "field 'personslCenterIvCheckVersion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.personsl_center_about_us, "field 'personslCenterAboutUs' and method 'onViewClicked'");
    target.personslCenterAboutUs = Utils.castView(view, R.id.personsl_center_about_us, "field 'personslCenterAboutUs'", LinearLayout.class);
    viewPersonslCenterAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personslCenterIvAboutUs = Utils.findRequiredViewAsType(source, R.id.personsl_center_iv_about_us, "field 'personslCenterIvAboutUs'", ImageView.class);
    // Like Vi1, Vi2 is bound as a plain View, so its layout type can change freely.
    target.personslCenterVi2 = Utils.findRequiredView(source, R.id.personsl_center_vi2, "field 'personslCenterVi2'");
    target.personslCenterLl2 = Utils.findRequiredViewAsType(source, R.id.personsl_center_ll2, "field 'personslCenterLl2'", LinearLayout.class);
    target.personslCenterCalculator = Utils.findRequiredViewAsType(source, R.id.personsl_center_calculator, "field 'personslCenterCalculator'", ImageView.class);
    // This field is cast to TextView, not ImageView, so the fragment must declare it as a TextView
    // or a supertype or binding throws.
    target.personslCenterIvCalculator = Utils.findRequiredViewAsType(source, R.id.personsl_center_iv_calculator, "field 'personslCenterIvCalculator'", TextView.class);
    // In the tools group the icon is bound first and then its row container, and only the
    // container receives a listener.
    view = Utils.findRequiredView(source, R.id.personsl_center_ll_calculator, "field 'personslCenterLlCalculator' and method 'onViewClicked'");
    target.personslCenterLlCalculator = Utils.castView(view, R.id.personsl_center_ll_calculator, "field 'personslCenterLlCalculator'", LinearLayout.class);
    viewPersonslCenterLlCalculator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personslCenterInvoiceAssistant = Utils.findRequiredViewAsType(source, R.id.personsl_center_invoice_assistant, "field 'personslCenterInvoiceAssistant'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.personsl_center_ll_invoice_assistant, "field 'personslCenterLlInvoiceAssistant' and method 'onViewClicked'");
    target.personslCenterLlInvoiceAssistant = Utils.castView(view, R.id.personsl_center_ll_invoice_assistant, "field 'personslCenterLlInvoiceAssistant'", LinearLayout.class);
    viewPersonslCenterLlInvoiceAssistant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personslCenterExportData = Utils.findRequiredViewAsType(source, R.id.personsl_center_export_data, "field 'personslCenterExportData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.personsl_center_ll_export_data, "field 'personslCenterLlExportData' and method 'onViewClicked'");
    target.personslCenterLlExportData = Utils.castView(view, R.id.personsl_center_ll_export_data, "field 'personslCenterLlExportData'", LinearLayout.class);
    viewPersonslCenterLlExportData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personslCenterUnlockPassword = Utils.findRequiredViewAsType(source, R.id.personsl_center_unlock_password, "field 'personslCenterUnlockPassword'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.personsl_center_ll_unlock_password, "field 'personslCenterLlUnlockPassword' and method 'onViewClicked'");
    target.personslCenterLlUnlockPassword = Utils.castView(view, R.id.personsl_center_ll_unlock_password, "field 'personslCenterLlUnlockPassword'", LinearLayout.class);
    viewPersonslCenterLlUnlockPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The share icon is bound as a plain field; clicks are taken by the share-app row that
    // follows.
    target.personslCenterShare = Utils.findRequiredViewAsType(source, R.id.personsl_center_share, "field 'personslCenterShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.personsl_center_share_app, "field 'personslCenterShareApp' and method 'onViewClicked'");
    target.personslCenterShareApp = Utils.castView(view, R.id.personsl_center_share_app, "field 'personslCenterShareApp'", LinearLayout.class);
    viewPersonslCenterShareApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here the icon is again bound before its row, and only the row forwards clicks.
    target.personslCenterIvFeedback = Utils.findRequiredViewAsType(source, R.id.personsl_center_iv_feedback, "field 'personslCenterIvFeedback'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.personsl_center_feedback, "field 'personslCenterFeedback' and method 'onViewClicked'");
    target.personslCenterFeedback = Utils.castView(view, R.id.personsl_center_feedback, "field 'personslCenterFeedback'", LinearLayout.class);
    viewPersonslCenterFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personslCenterIvDesktopWidget = Utils.findRequiredViewAsType(source, R.id.personsl_center_iv_desktop_widget, "field 'personslCenterIvDesktopWidget'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.personsl_center_desktop_widget, "field 'personslCenterDesktopWidget' and method 'onViewClicked'");
    target.personslCenterDesktopWidget = Utils.castView(view, R.id.personsl_center_desktop_widget, "field 'personslCenterDesktopWidget'", LinearLayout.class);
    viewPersonslCenterDesktopWidget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // None of the three sound-switch views gets a listener here, so toggling the Switch never
    // reaches onViewClicked through this binding.
    target.personslCenterIvSoundSwitch = Utils.findRequiredViewAsType(source, R.id.personsl_center_iv_sound_switch, "field 'personslCenterIvSoundSwitch'", ImageView.class);
    target.personslCenterSoundSwitch = Utils.findRequiredViewAsType(source, R.id.personsl_center_sound_switch, "field 'personslCenterSoundSwitch'", LinearLayout.class);
    target.personslCenterSwSoundSwitch = Utils.findRequiredViewAsType(source, R.id.personsl_center_sw_sound_switch, "field 'personslCenterSwSoundSwitch'", Switch.class);
    target.personslCenterIvYszc = Utils.findRequiredViewAsType(source, R.id.personsl_center_iv_yszc, "field 'personslCenterIvYszc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.personsl_center_yszc, "field 'personslCenterYszc' and method 'onViewClicked'");
    target.personslCenterYszc = Utils.castView(view, R.id.personsl_center_yszc, "field 'personslCenterYszc'", LinearLayout.class);
    viewPersonslCenterYszc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personslCenterIvYhxy = Utils.findRequiredViewAsType(source, R.id.personsl_center_iv_yhxy, "field 'personslCenterIvYhxy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.personsl_center_yhxy, "field 'personslCenterYhxy' and method 'onViewClicked'");
    target.personslCenterYhxy = Utils.castView(view, R.id.personsl_center_yhxy, "field 'personslCenterYhxy'", LinearLayout.class);
    viewPersonslCenterYhxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The container, the version text and the contact text are display-only and are set by the
    // fragment, not here.
    target.personslCenterCl = Utils.findRequiredViewAsType(source, R.id.personsl_center_cl, "field 'personslCenterCl'", ConstraintLayout.class);
    target.personslCenterCurrentVersion = Utils.findRequiredViewAsType(source, R.id.personsl_center_current_version, "field 'personslCenterCurrentVersion'", TextView.class);
    target.fpCustomerServiceQq = Utils.findRequiredViewAsType(source, R.id.fp_customer_service_qq, "field 'fpCustomerServiceQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personsl_center_oneclick_sharing, "field 'personslCenterOneclickSharing' and method 'onViewClicked'");
    target.personslCenterOneclickSharing = Utils.castView(view, R.id.personsl_center_oneclick_sharing, "field 'personslCenterOneclickSharing'", LinearLayout.class);
    viewPersonslCenterOneclickSharing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.personslCenterOneclickSharingIv = Utils.findRequiredViewAsType(source, R.id.personsl_center_oneclick_sharing_iv, "field 'personslCenterOneclickSharingIv'", ImageView.class);
    // Bound as a plain View without a cast, like the Vi fields.
    target.personslCenterOneclickSharingView = Utils.findRequiredView(source, R.id.personsl_center_oneclick_sharing_view, "field 'personslCenterOneclickSharingView'");
    // The description mentions only the method: the view is used for its click and kept only in
    // viewPersonslCenterLogout.
    view = Utils.findRequiredView(source, R.id.personsl_center_logout, "method 'onViewClicked'");
    viewPersonslCenterLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the nulling below still reaches
    // the fragment.
    PersonalCenterFragment target = this.target;
    // A second unbind fails here with a clear message instead of a NullPointerException further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks this binding as spent; this object cannot be bound again.
    this.target = null;

    // Every one of the 52 fragment fields assigned in the constructor is nulled, so the fragment
    // stops holding the view tree while it lives on.
    target.personslCenterRlTitle = null;
    target.personslCenterHeadPortrait = null;
    target.pcName = null;
    target.personslCenterLogin = null;
    target.personslCenterVip = null;
    target.personslCenterSkinning = null;
    target.personslCenterMyMember = null;
    target.personslCenterIvMyMember = null;
    target.personslCenterCloud = null;
    target.personslIvCenterCloud = null;
    target.personslCenterExchangeRate = null;
    target.personslCenterIvExchangeRate = null;
    target.personslCenterAccount = null;
    target.personslCenterIvAccount = null;
    target.personslCenterLl1 = null;
    target.personslCenterVi1 = null;
    target.personslCenterContactCustomerService = null;
    target.personslCenterIvcustomerService = null;
    target.personslCenterCheckVersion = null;
    target.personslCenterIvCheckVersion = null;
    target.personslCenterAboutUs = null;
    target.personslCenterIvAboutUs = null;
    target.personslCenterVi2 = null;
    target.personslCenterLl2 = null;
    target.personslCenterCalculator = null;
    target.personslCenterIvCalculator = null;
    target.personslCenterLlCalculator = null;
    target.personslCenterInvoiceAssistant = null;
    target.personslCenterLlInvoiceAssistant = null;
    target.personslCenterExportData = null;
    target.personslCenterLlExportData = null;
    target.personslCenterUnlockPassword = null;
    target.personslCenterLlUnlockPassword = null;
    target.personslCenterShare = null;
    target.personslCenterShareApp = null;
    target.personslCenterIvFeedback = null;
    target.personslCenterFeedback = null;
    target.personslCenterIvDesktopWidget = null;
    target.personslCenterDesktopWidget = null;
    target.personslCenterIvSoundSwitch = null;
    target.personslCenterSoundSwitch = null;
    target.personslCenterSwSoundSwitch = null;
    target.personslCenterIvYszc = null;
    target.personslCenterYszc = null;
    target.personslCenterIvYhxy = null;
    target.personslCenterYhxy = null;
    target.personslCenterCl = null;
    target.personslCenterCurrentVersion = null;
    target.fpCustomerServiceQq = null;
    target.personslCenterOneclickSharing = null;
    target.personslCenterOneclickSharingIv = null;
    target.personslCenterOneclickSharingView = null;

    // Listeners are removed through the private copies, because the fragment fields are already
    // null; this also drops each listener's captured reference to target.
    viewPersonslCenterHeadPortrait.setOnClickListener(null);
    viewPersonslCenterHeadPortrait = null;
    viewPersonslCenterLogin.setOnClickListener(null);
    viewPersonslCenterLogin = null;
    viewPersonslCenterSkinning.setOnClickListener(null);
    viewPersonslCenterSkinning = null;
    viewPersonslCenterMyMember.setOnClickListener(null);
    viewPersonslCenterMyMember = null;
    viewPersonslCenterCloud.setOnClickListener(null);
    viewPersonslCenterCloud = null;
    viewPersonslCenterExchangeRate.setOnClickListener(null);
    viewPersonslCenterExchangeRate = null;
    viewPersonslCenterAccount.setOnClickListener(null);
    viewPersonslCenterAccount = null;
    viewPersonslCenterContactCustomerService.setOnClickListener(null);
    viewPersonslCenterContactCustomerService = null;
    viewPersonslCenterCheckVersion.setOnClickListener(null);
    viewPersonslCenterCheckVersion = null;
    viewPersonslCenterAboutUs.setOnClickListener(null);
    viewPersonslCenterAboutUs = null;
    // The tools-group rows follow the same order as in the constructor, which makes a missed pair
    // easier to spot.
    viewPersonslCenterLlCalculator.setOnClickListener(null);
    viewPersonslCenterLlCalculator = null;
    viewPersonslCenterLlInvoiceAssistant.setOnClickListener(null);
    viewPersonslCenterLlInvoiceAssistant = null;
    viewPersonslCenterLlExportData.setOnClickListener(null);
    viewPersonslCenterLlExportData = null;
    viewPersonslCenterLlUnlockPassword.setOnClickListener(null);
    viewPersonslCenterLlUnlockPassword = null;
    viewPersonslCenterShareApp.setOnClickListener(null);
    viewPersonslCenterShareApp = null;
    viewPersonslCenterFeedback.setOnClickListener(null);
    viewPersonslCenterFeedback = null;
    viewPersonslCenterDesktopWidget.setOnClickListener(null);
    viewPersonslCenterDesktopWidget = null;
    viewPersonslCenterYszc.setOnClickListener(null);
    viewPersonslCenterYszc = null;
    viewPersonslCenterYhxy.setOnClickListener(null);
    viewPersonslCenterYhxy = null;
    viewPersonslCenterOneclickSharing.setOnClickListener(null);
    viewPersonslCenterOneclickSharing = null;
    // The logout view is cleaned up last; it had no fragment field to null above.
    viewPersonslCenterLogout.setOnClickListener(null);
    viewPersonslCenterLogout = null;
  }
}
