/*
 * Builds a trusted seal image URL for an account. It fetches the account's PAC data through the
 * application component's mail communicator and takes the seal logo URI. The resolution
 * placeholder is then filled from the display density, rounded up to a supported step that is
 * cached in mDensityIndex.
 */
package com.meltarix.portal.helper;

import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.rest.PacExposer;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;

import java.util.Arrays;
import java.util.LinkedList;

import timber.log.Timber;

public final class TrustedIconUtils {

    /**
     * The list must stay in ascending order, because getDensityIndex takes the first entry that is
     * not below the device density.
     */
    public static final LinkedList<Float> SUPPORTED_DENSITY = new LinkedList<>(Arrays.asList(1.0f, 1.5f, 2.0f, 3.0f, 4.0f));

    public static TrustedIconUtils trustedIconUtils = null;

    public String trustedSealURL;

    public Account mAccount;

    /**
     * A negative value means the density step has not been computed yet.
     */
    public float mDensityIndex;

    public TrustedIconUtils() {
        trustedSealURL = null;
        mAccount = null;
        mDensityIndex = -1;
    }

    /**
     * Leaves all fields at their default values.
     */
    public TrustedIconUtils(int ignored) {}

    /**
     * Return densityIndex
     */
    public final float getDensityIndex() {
        if (mDensityIndex < 0) {
            final DaggerLiveApplicationComponent.LiveApplicationComponentImpl applicationComponent =
                    (DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent();
            final DisplayMetrics metrics = applicationComponent.getApplicationContext().getResources().getDisplayMetrics();
            final float density = metrics.density;

            // Example: a device density of 2.625 skips 1.0, 1.5 and 2.0 and stops at 3.0.
            for (final float supported : SUPPORTED_DENSITY) {
                if (supported >= density) {
                    mDensityIndex = supported;
                    break;
                }
            }

            // Still negative only when every entry is below the device density, so the largest
            // step is used; for example, 4.5 yields 4.0.
            if (mDensityIndex < 0) {
                mDensityIndex = SUPPORTED_DENSITY.getLast();
            }
        }
        return mDensityIndex;
    }

    /**
     * Specify the URI for the seal
     */
    public final void initTrustedDialogURLs(final Account account) {
        // A null account leaves trustedSealURL unchanged.
        if (account != null) {
            final String mUuid = account.mUuid;
            PacExposer tmpPacExposer = null;

            // Each of the three caught failures is logged and leaves tmpPacExposer null, so the
            // URL keeps its previous value.
            try {
                final DaggerLiveApplicationComponent.LiveApplicationComponentImpl applicationComponent =
                        (DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent();
                tmpPacExposer = applicationComponent.provideMailCommunicatorProvider.get().getMailCommunicator(mUuid).requestPacBlocking();
            } catch (AccountUnavailableException e) {
                Timber.w(e, "Was not able to get a mail communicator");
            } catch (LoginException e) {
                Timber.w(e, "Was not able to login");
            } catch (RequestException e) {
                Timber.w(e, "Was not able to get context");
            }

            if (tmpPacExposer != null) {
                final String sealUrl = tmpPacExposer.getSiegelLogoUri();

                // A null or empty seal URI also leaves the previous URL in place.
                if (!TextUtils.isEmpty(sealUrl)) {
                    // With a density step of 3.0 the placeholder becomes 48x48; with 1.5 it
                    // becomes 24x24.
                    final float densityIndex = getDensityIndex();

                    // Edge length of 16 scaled by the display density
                    trustedSealURL = sealUrl.replace("<resolution>", (int) (16 * densityIndex) + "x" + (int) (16 * densityIndex));
                }
            }
        }
    }
}
