/*
 * Hands the provision view model the constructor arguments that the view model provider cannot
 * pass itself. Callers must call setParams before the provider first asks for the view model. If
 * they do not, the view model gets an empty brand name, a blocking time of 12 and no benefits.
 */
package com.meltarix.portal.android.inapppurchase.provision.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.inapppurchase.provision.domain.ProvisionRepository

class PremiumProvisionViewModelFactory(
    private val repository: ProvisionRepository,
    private val stateReducer: PremiumProvisionViewStateReducer
) : ViewModelProvider.Factory {

    private var brandName = ""
    private var blockingTime = 12
    private val brandBenefits: MutableList<String> = mutableListOf()

    fun setParams(brandName: String, blockingTime: Int, brandBenefits: List<String>) {
        this.brandName = brandName
        this.blockingTime = blockingTime
        // Benefits accumulate: calling setParams twice appends the second list to the first
        // instead of replacing it.
        this.brandBenefits.addAll(brandBenefits)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only the provision view model or one of its supertypes is built here; any other
        // requested class throws.
        return if (modelClass.isAssignableFrom(PremiumProvisionViewModel::class.java)) {
            PremiumProvisionViewModel(
                brandName,
                brandBenefits,
                blockingTime,
                repository,
                stateReducer
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
