/*
 * Holds a Cocos request executor for PCL and defines no methods.
 */
package com.meltarix.android.pcl.backend.cocos

import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor

class CocosPCLBackend(val cocosRequestExecutor: DefaultCocosRequestExecutor<Any?>) {

}
