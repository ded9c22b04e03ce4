/*
 * Downloads in-app purchase configuration from each configured request executor in turn, checks it
 * against Play Store product data and replaces the stored rows for that executor's module type.
 * download runs on the injected IO context and uses an atomic flag to turn away a second run while
 * one is in progress; the flag is reset once the last executor finishes. For each executor, the
 * callback-based config request is wrapped as a suspending call, premium entry points are
 * converted into the regular shape, and the result is validated and written in one database
 * transaction. A failure for one executor is logged, and the loop moves on to the next.
 */
package com.meltarix.portal.android.inapppurchase.cocos

import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.CocosRequestExecutor
import com.meltarix.portal.android.inapppurchase.billing.PlayStoreDataFetcher
import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosEntryPoints
import com.meltarix.portal.android.inapppurchase.cocos.entities.CocosProduct
import com.meltarix.portal.android.inapppurchase.cocos.entities.IapCocosConfigDocument
import com.meltarix.portal.android.inapppurchase.cocos.entities.getLanguageByCode
import com.meltarix.portal.android.inapppurchase.persistence.ProductsDatabase
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.EntryPointProductXRefEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.HighlightEntity
import com.meltarix.portal.android.inapppurchase.persistence.entities.ProductEntity
import com.meltarix.portal.android.inapppurchase.ui.model.CrownType
import timber.log.Timber
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class IapConfigurationDownloaderImpl(
    private val requestExecutors: CocosRequestExecutors,
    private val database: ProductsDatabase,
    private val playStoreDataFetcher: PlayStoreDataFetcher,
    private val configValidator: ConfigValidator,
    private val ioDispatcher: CoroutineContext
) : IapConfigurationDownloader {

    private val productsDao = database.productsDao()
    private val entryPointDao = database.entryPointDao()
    private val productHighlightsDao = database.productHighlightsDao()
    private val entryPointProductXRefDao = database.entryPointProductXRefDao()
    /**
     * Set by compareAndSet when a run starts and cleared only by downloadFinished for the last
     * index, so overlapping download calls are rejected.
     */
    private val isDownloadStarted = AtomicBoolean(false)
    private val clearDatabase = AtomicBoolean(true)

    /**
     * Executors run one after another in list order, and each run's results are stored
     * independently of the others.
     */
    override suspend fun download() = withContext(ioDispatcher) {
        // Nothing to do without executors or while a download is already running
        if (requestExecutors.cocosRequestExecutorList.isEmpty() || !isDownloadStarted.compareAndSet(
                false,
                true
            )
        ) {
            // A caller that arrives during a running download returns at once without waiting for
            // that run to finish.
            return@withContext
        }
        val list = requestExecutors.cocosRequestExecutorList
        list.forEachIndexed { index, request ->
            try {
                // Executors of any other type get an empty module type, and that value then scopes
                // their clears and inserts like any other key.
                val moduleType = if (request is IapCocosRequestExecutor<*>) {
                    request.moduleType
                } else {
                    ""
                }
                // 1. CoCoS request for entry points and products
                val cocosConfig = requestCocosResult(request)

                // 2. Google billing request for product details
                val productIds = cocosConfig.cocosProducts.flatMap { it.productIds }.toSet().toList()
                // The ids were deduplicated just above, so a product id listed by two CoCoS
                // products is requested only once.
                val playStoreData = playStoreDataFetcher.fetchPlayStoreData(productIds)

                // 3. Validate products and entry points
                val validatedProducts =
                    configValidator.filterOutAndValidateProducts(cocosConfig.cocosProducts, playStoreData)
                        ?: return@forEachIndexed
                // A null result from the validator left this iteration early and skipped
                // persistence, but the finally block still ran. Entry points are filtered against
                // the keys of the validated product map.
                val validatedEntryPoints =
                    ConfigValidator.filterOutInvalidEntryPoints(cocosConfig.cocosEntryPoints,
                        validatedProducts.keys)

                // Persist everything to Room
                persistCocosAndPlayStoreData(validatedProducts, validatedEntryPoints, moduleType)
            } catch (e: Exception) {
                // Request failures arrive here as the CocosException resumed in
                // requestCocosResult. The exception is logged, and the remaining executors still
                // run.
                Timber.e(e)
            } finally {
                // Runs on success, on failure and on the early null return, so the running flag
                // cannot stay set after the last executor.
                downloadFinished(index)
            }
        }
    }

    private fun downloadFinished(downloadIndex: Int) {
        // Only the final index ends the run. With three executors, indices 0 and 1 change nothing
        // and index 2 resets both flags.
        val isLastRequest = downloadIndex >= requestExecutors.cocosRequestExecutorList.size - 1
        if (isLastRequest) {
            isDownloadStarted.set(false)
            clearDatabase.set(true)
        }
    }

    @Suppress("NestedBlockDepth")
    private fun persistCocosAndPlayStoreData(
        validatedProducts: Map<String, ProductUnion>,
        validatedEntryPoints: List<CocosEntryPoints>,
        type: String,
    ) {
        // A null variant is stored as an empty string, and every row is tagged with the module
        // type.
        val entryPointEntities = validatedEntryPoints.map {
            EntryPointEntity(
                it.name,
                it.preSelected,
                it.bestseller,
                it.special,
                it.campaign,
                it.products,
                it.variant.orEmpty(),
                type
            )
        }

        // Each entry point produces one cross-reference row per product name. An entry point
        // listing [a, b] gives two rows.
        val entryPointXRefEntities = validatedEntryPoints.flatMap { entryPoint ->
            entryPoint.products.map { product ->
                EntryPointProductXRefEntity(
                    entryPointId = entryPoint.name,
                    productId = product,
                    moduleType = type
                )
            }
        }

        // Highlights come only from the product's language entry that matches the device's default
        // language code. Pros are built with 0 as the first argument and cons with 1, and a
        // product without a matching language adds no highlights.
        val productHighlightsEntities = validatedProducts.values.flatMap { productUnion ->
            val defaultLanguage = productUnion.cocos.getLanguageByCode(Locale.getDefault().language)
            defaultLanguage?.let {
                val pros = it.pros.map { pro -> HighlightEntity(0, id = 0, productId = productUnion.cocos.cocosId, text = pro, moduleType = type) }
                val cons = it.cons.map { con -> HighlightEntity(1, id = 0, productId = productUnion.cocos.cocosId, text = con, moduleType = type) }
                pros + cons
            } ?: emptyList()
        }

        val productEntities = validatedProducts.values.map { productUnion ->
            with(productUnion) {
                // The contract URL is taken from the same language lookup and becomes empty when
                // no language matches.
                val defaultLanguage = cocos.getLanguageByCode(Locale.getDefault().language)
                // Parenthesised segments are stripped from the Play Store title and the result is
                // trimmed, so "Premium (My App)" becomes "Premium". A missing or unknown crown
                // type maps to NONE.
                return@with ProductEntity(
                    idInCocos = cocos.cocosId,
                    image = cocos.productImage,
                    productIds = cocos.productIds,
                    price = playStore.price,
                    title = playStore.title.replace(Pattern.compile("\\([^)]*\\)")
                        .toRegex(), "").trim(),
                    description = playStore.description,
                    subscriptionPeriod = playStore.subscriptionPeriod,
                    freeTrialPeriod = playStore.freeTrialPeriod,
                    hidePurchaseButton = cocos.uiOptions?.hidePurchaseButton ?: false,
                    crownType = when (cocos.uiOptions?.crownType) {
                        "SILVER" -> CrownType.SILVER
                        "GOLD" -> CrownType.GOLD
                        else -> CrownType.NONE
                    },
                    playStoreProductId = playStore.productId,
                    moduleType = type,
                    contractUrl = defaultLanguage?.contractUrl.orEmpty(),
                    priceAmountMicros = playStore.priceAmountMicros
                )
            }
        }

        // The four tables are cleared and refilled only for this module type, so rows of other
        // types are left alone. Because this runs inside one transaction, the old rows and the new
        // rows are replaced together.
        database.runInTransaction {
            productsDao.clear(type)
            entryPointDao.clear(type)
            productHighlightsDao.clear(type)
            entryPointProductXRefDao.clear(type)

            productsDao.insert(productEntities)
            entryPointDao.insert(entryPointEntities)
            productHighlightsDao.insert(productHighlightsEntities)
            entryPointProductXRefDao.insert(entryPointXRefEntities)
        }
    }

    /**
     * Bridges the callback API into a suspending call. The coroutine resumes with the converted
     * document on success, or throws the error on failure.
     */
    private suspend fun requestCocosResult(cocosRequestExecutor: CocosRequestExecutor<IapCocosConfigDocument>): IapCocosConfigDocument =
        suspendCoroutine { cont ->
            cocosRequestExecutor.executeCocosRequest(object : CocosCallback<IapCocosConfigDocument> {
                override fun onSuccess(config: IapCocosConfigDocument) {
                    Timber.d("DownloadIAPConfiguration got result: %s", config)

                    var response = config

                    // When premium entry points are present, they replace both the entry point
                    // list and the product list. Each premium product's name becomes both the
                    // entry point's product reference and the product entry, which is built from
                    // that name and its sku, with the remaining fields blank, empty or null.
                    // Example: entry point x with product p1 and sku s1 yields entry point x
                    // listing [p1] and product (p1, s1).
                    if (config.premiumEntryPoints.isNotEmpty()) {
                        response = config.copy(
                            cocosEntryPoints = config.premiumEntryPoints.map {
                                CocosEntryPoints(
                                    it.name,
                                    it.products.map { it.name },
                                    "",
                                    null,
                                    "",
                                    "",
                                    null
                                )
                            },
                            cocosProducts = config.premiumEntryPoints.flatMap { list ->
                                list.products.map {
                                    CocosProduct(
                                        it.name,
                                        it.sku,
                                        "",
                                        emptyList(),
                                        null
                                    )
                                }
                            }
                        )
                    }
                    cont.resume(response)
                }

                override fun onError(error: CocosException) {
                    Timber.w(error, "CoCoS config request failed.")
                    // The thrown error is caught by download's per-executor catch block.
                    cont.resumeWithException(error)
                }
            })
        }
}
