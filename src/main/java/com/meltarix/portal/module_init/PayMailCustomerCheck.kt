/*
 * No-argument function returning the pay mail manager's isPayMailCustomer result, typed as Any?.
 */
package com.meltarix.portal.module_init

class PayMailCustomerCheck(val initializer: FeatureModulesInitializer): Function0<Any?> {

    override fun invoke(): Any? {
        return initializer.payMailManager.isPayMailCustomer()
    }
}
