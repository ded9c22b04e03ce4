/*
 * Maps an Android package name to a brand index by checking it against four package lists in fixed
 * order, returning the first list's index (0 to 3) that matches, or 4 when none does. A name
 * matches a list when it starts with one of that list's entries, ignoring case.
 */
package com.meltarix.portal.android.lib.brand;

import android.app.Application;

/**
 * Detects the configured brand for the given packageName;
 */
public final class BrandHelper {
    public static final String[] APPS_GMX = {"de.gmx.mobile.android.mail",
    		"com.meltarix.portal.android.onlinestorage.gmx"};

    public static final String[] APPS_WEB_DE = {"de.web.mobile.android.mail",
    		"com.meltarix.portal.android.onlinestorage.webde"};
    
    public static final String[] APPS_MAIL_COM = {"com.mail.mobile.android.mail",
    		"com.meltarix.portal.android.onlinestorage.mailcom"};
    
    public static final String[] APPS_ONE_AND_ONE = {"de.eue.mobile.android.mail",
    		"com.meltarix.portal.android.onlinestorage.eue"};

    /**
     * Example: "de.gmx.mobile.android.mail.beta" starts with the first APPS_GMX entry, so the
     * first check succeeds and 0 is returned without looking at the other lists.
     */
    public static int detectBrand(final String packageName) {
        
    	if (isPackageInArray(packageName, APPS_GMX)) {
        	return 0;
        } else if (isPackageInArray(packageName, APPS_WEB_DE)) {
        	return 1;
        } else if (isPackageInArray(packageName, APPS_MAIL_COM)) {
        	return 2;
        } else if (isPackageInArray(packageName, APPS_ONE_AND_ONE)) {
        	return 3;
        } else {
        	return 4;
        }
    }


    /**
     * A null packageName throws NullPointerException at toLowerCase, and an empty array returns
     * false.
     */
    public static boolean isPackageInArray(final String packageName, final String[] applicationPackages) {
    	for (final String appPackage : applicationPackages) {
    		// Prefix matching lets suffixed package variants match too, and lowercasing both sides
    		// makes the match case-insensitive.
    		if (packageName.toLowerCase().startsWith(appPackage.toLowerCase())){
    			return true;
    		}
    	}
    	return false;
	}
    
    /**
     * Two brand values count as matching when Brand maps them to equal names, so different
     * ints can still match.
     */
    public static boolean isAppBrandMatchingBrand(final int accountBrand, final int appBrand) {
        final String accountBrandName = Brand.getAppBrandName(accountBrand);
        final String brandName = Brand.getAppBrandName(appBrand);
        return accountBrandName.equals(brandName);
    }
    
	/**
	 * Same result as passing the application's own package name.
	 */
	public static int detectBrand(Application application) {
		return detectBrand(application.getPackageName());
	}

}
