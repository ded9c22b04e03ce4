/*
 * Binds the layout of an advertising debug panel whose root is a GridLayout holding 18 controls:
 * three MaterialButtons, four MaterialCheckBoxes, four SwitchCompat toggles, five
 * TextInputEditText fields and two Spinners. inflate inflates the layout and passes the root to
 * bind. bind resolves every control by id in a fixed order. It either returns a binding holding
 * all of them or throws on the first one that is absent. The constructor is private, so bind is
 * the only way to get an instance, and code reading the public fields may treat each one as
 * non-null.
 */
package com.meltarix.portal.mail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.meltarix.portal.mail.R;

public final class AdvertismentDebugModuleBinding implements ViewBinding {
  /**
   * The GridLayout that getRoot returns; it is the view passed to bind, cast to this type rather
   * than looked up by id.
   */
  @NonNull
  private final GridLayout rootView;

  /**
   * The public control fields are final and set once in the constructor, so a binding keeps
   * pointing at the same views for its whole life; a freshly inflated layout needs a new binding.
   */
  @NonNull
  public final MaterialButton adInspection;

  @NonNull
  public final MaterialButton btnAdIbaExpireAllAds;

  @NonNull
  public final MaterialButton btnSaveNewExpireAt;

  @NonNull
  public final MaterialCheckBox bypassPppTimeout;

  @NonNull
  public final MaterialCheckBox chkEnableSetIbaExpiryDate;

  @NonNull
  public final SwitchCompat debugEnableCriteoBanner;

  @NonNull
  public final SwitchCompat debugEnableGoogleBanner;

  @NonNull
  public final SwitchCompat debugEnableHtmlBanner;

  @NonNull
  public final SwitchCompat debugEnableSmadi2X;

  @NonNull
  public final TextInputEditText debugExcludedAdPlacementFolder;

  @NonNull
  public final MaterialCheckBox debugIbaOnDemand;

  @NonNull
  public final TextInputEditText debugIbaOnDemandTestGroup;

  @NonNull
  public final TextInputEditText debugIbaTimeout;

  @NonNull
  public final MaterialCheckBox debugInterstitialAd;

  /**
   * This binding sets no adapter, selection or listener on either Spinner; it only hands back the
   * views as inflated.
   */
  @NonNull
  public final Spinner debugPppMode;

  @NonNull
  public final TextInputEditText edDebugIbaExpireAt;

  @NonNull
  public final Spinner pppBackButtonAllowed;

  @NonNull
  public final TextInputEditText pppForcedLayer;

  /**
   * Private and called only by bind once all 18 lookups have succeeded; the parameters follow the
   * lookup order, so adding a control means changing the field list, this signature, bind and the
   * call together.
   */
  private AdvertismentDebugModuleBinding(@NonNull GridLayout rootView,
      @NonNull MaterialButton adInspection, @NonNull MaterialButton btnAdIbaExpireAllAds,
      @NonNull MaterialButton btnSaveNewExpireAt, @NonNull MaterialCheckBox bypassPppTimeout,
      @NonNull MaterialCheckBox chkEnableSetIbaExpiryDate,
      @NonNull SwitchCompat debugEnableCriteoBanner, @NonNull SwitchCompat debugEnableGoogleBanner,
      @NonNull SwitchCompat debugEnableHtmlBanner, @NonNull SwitchCompat debugEnableSmadi2X,
      @NonNull TextInputEditText debugExcludedAdPlacementFolder,
      @NonNull MaterialCheckBox debugIbaOnDemand,
      @NonNull TextInputEditText debugIbaOnDemandTestGroup,
      @NonNull TextInputEditText debugIbaTimeout,
      @NonNull MaterialCheckBox debugInterstitialAd, @NonNull Spinner debugPppMode,
      @NonNull TextInputEditText edDebugIbaExpireAt, @NonNull Spinner pppBackButtonAllowed,
      @NonNull TextInputEditText pppForcedLayer) {
    this.rootView = rootView;
    this.adInspection = adInspection;
    this.btnAdIbaExpireAllAds = btnAdIbaExpireAllAds;
    this.btnSaveNewExpireAt = btnSaveNewExpireAt;
    this.bypassPppTimeout = bypassPppTimeout;
    this.chkEnableSetIbaExpiryDate = chkEnableSetIbaExpiryDate;
    this.debugEnableCriteoBanner = debugEnableCriteoBanner;
    this.debugEnableGoogleBanner = debugEnableGoogleBanner;
    this.debugEnableHtmlBanner = debugEnableHtmlBanner;
    this.debugEnableSmadi2X = debugEnableSmadi2X;
    this.debugExcludedAdPlacementFolder = debugExcludedAdPlacementFolder;
    this.debugIbaOnDemand = debugIbaOnDemand;
    this.debugIbaOnDemandTestGroup = debugIbaOnDemandTestGroup;
    this.debugIbaTimeout = debugIbaTimeout;
    this.debugInterstitialAd = debugInterstitialAd;
    this.debugPppMode = debugPppMode;
    this.edDebugIbaExpireAt = edDebugIbaExpireAt;
    this.pppBackButtonAllowed = pppBackButtonAllowed;
    this.pppForcedLayer = pppForcedLayer;
  }

  /**
   * Declared to return GridLayout instead of View, so callers can use grid methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertismentDebugModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout parameters, so
    // whoever adds the view to a container later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertismentDebugModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is done by addView
    // below, so attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.advertisment_debug_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertismentDebugModuleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be named in the exception.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, and id is set before each one so a
      // break leaves it on the failing view; if ad_inspection and ppp_forced_layer were both
      // absent, the message would name ad_inspection because it is checked first.
      id = R.id.ad_inspection;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but another class throws ClassCastException here instead of reaching the
      // null check.
      MaterialButton adInspection = ViewBindings.findChildViewById(rootView, id);
      if (adInspection == null) {
        break missingId;
      }

      id = R.id.btn_ad_iba_expire_all_ads;
      MaterialButton btnAdIbaExpireAllAds = ViewBindings.findChildViewById(rootView, id);
      if (btnAdIbaExpireAllAds == null) {
        break missingId;
      }

      id = R.id.btn_save_new_expire_at;
      MaterialButton btnSaveNewExpireAt = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveNewExpireAt == null) {
        break missingId;
      }

      id = R.id.bypass_ppp_timeout;
      MaterialCheckBox bypassPppTimeout = ViewBindings.findChildViewById(rootView, id);
      if (bypassPppTimeout == null) {
        break missingId;
      }

      id = R.id.chk_enable_set_iba_expiry_date;
      MaterialCheckBox chkEnableSetIbaExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (chkEnableSetIbaExpiryDate == null) {
        break missingId;
      }

      id = R.id.debug_enable_criteo_banner;
      SwitchCompat debugEnableCriteoBanner = ViewBindings.findChildViewById(rootView, id);
      if (debugEnableCriteoBanner == null) {
        break missingId;
      }

      id = R.id.debug_enable_google_banner;
      SwitchCompat debugEnableGoogleBanner = ViewBindings.findChildViewById(rootView, id);
      if (debugEnableGoogleBanner == null) {
        break missingId;
      }

      id = R.id.debug_enable_html_banner;
      SwitchCompat debugEnableHtmlBanner = ViewBindings.findChildViewById(rootView, id);
      if (debugEnableHtmlBanner == null) {
        break missingId;
      }

      id = R.id.debug_enable_smadi_2_x;
      SwitchCompat debugEnableSmadi2X = ViewBindings.findChildViewById(rootView, id);
      if (debugEnableSmadi2X == null) {
        break missingId;
      }

      id = R.id.debug_excluded_ad_placement_folder;
      TextInputEditText debugExcludedAdPlacementFolder = ViewBindings.findChildViewById(rootView, id);
      if (debugExcludedAdPlacementFolder == null) {
        break missingId;
      }

      id = R.id.debug_iba_on_demand;
      MaterialCheckBox debugIbaOnDemand = ViewBindings.findChildViewById(rootView, id);
      if (debugIbaOnDemand == null) {
        break missingId;
      }

      id = R.id.debug_iba_on_demand_test_group;
      TextInputEditText debugIbaOnDemandTestGroup = ViewBindings.findChildViewById(rootView, id);
      if (debugIbaOnDemandTestGroup == null) {
        break missingId;
      }

      id = R.id.debug_iba_timeout;
      TextInputEditText debugIbaTimeout = ViewBindings.findChildViewById(rootView, id);
      if (debugIbaTimeout == null) {
        break missingId;
      }

      id = R.id.debug_interstitial_ad;
      MaterialCheckBox debugInterstitialAd = ViewBindings.findChildViewById(rootView, id);
      if (debugInterstitialAd == null) {
        break missingId;
      }

      id = R.id.debug_ppp_mode;
      Spinner debugPppMode = ViewBindings.findChildViewById(rootView, id);
      if (debugPppMode == null) {
        break missingId;
      }

      id = R.id.ed_debug_iba_expire_at;
      TextInputEditText edDebugIbaExpireAt = ViewBindings.findChildViewById(rootView, id);
      if (edDebugIbaExpireAt == null) {
        break missingId;
      }

      id = R.id.ppp_back_button_allowed;
      Spinner pppBackButtonAllowed = ViewBindings.findChildViewById(rootView, id);
      if (pppBackButtonAllowed == null) {
        break missingId;
      }

      id = R.id.ppp_forced_layer;
      TextInputEditText pppForcedLayer = ViewBindings.findChildViewById(rootView, id);
      if (pppForcedLayer == null) {
        break missingId;
      }

      // The root is cast, not searched: a layout whose root is not a GridLayout fails here with
      // ClassCastException even after every child was found.
      return new AdvertismentDebugModuleBinding((GridLayout) rootView, adInspection,
          btnAdIbaExpireAllAds, btnSaveNewExpireAt, bypassPppTimeout, chkEnableSetIbaExpiryDate,
          debugEnableCriteoBanner, debugEnableGoogleBanner, debugEnableHtmlBanner,
          debugEnableSmadi2X, debugExcludedAdPlacementFolder, debugIbaOnDemand,
          debugIbaOnDemandTestGroup, debugIbaTimeout, debugInterstitialAd, debugPppMode,
          edDebugIbaExpireAt, pppBackButtonAllowed, pppForcedLayer);
    }
    // Reached only through a break, so id holds the failing lookup; for example, it is
    // R.id.debug_ppp_mode when the fifteenth lookup finds nothing, and getResourceName turns that
    // into the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with null fields, keeps the @NonNull promise
    // on every field true for any instance that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
