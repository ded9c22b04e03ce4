/*
 * Key under which UclFeatureConfigBlock stores and reads the UCL flag in SharedPreferences.
 */
package com.meltarix.portal.manager

const val UCLFEATURE_SHOULD_USE_UCL = "uclFeature.should.use.ucl"
