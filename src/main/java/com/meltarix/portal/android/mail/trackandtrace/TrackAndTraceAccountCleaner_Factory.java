/*
 * Dagger factory that builds a TrackAndTraceAccountCleaner from three DAOs covering generic order
 * metadata, generic orders and shipments. create only stores the three providers; each get
 * resolves all three and passes them to the constructor, producing a new cleaner per call.
 */
package com.meltarix.portal.android.mail.trackandtrace;

import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackAndTraceAccountCleaner_Factory implements Factory<TrackAndTraceAccountCleaner> {
  private final Provider<GenericOrderMetaDao> genericOrderMetaDaoProvider;

  private final Provider<GenericOrderDao> genericOrderDaoProvider;

  private final Provider<ShipmentDao> shipmentsDaoProvider;

  public TrackAndTraceAccountCleaner_Factory(
      Provider<GenericOrderMetaDao> genericOrderMetaDaoProvider,
      Provider<GenericOrderDao> genericOrderDaoProvider,
      Provider<ShipmentDao> shipmentsDaoProvider) {
    this.genericOrderMetaDaoProvider = genericOrderMetaDaoProvider;
    this.genericOrderDaoProvider = genericOrderDaoProvider;
    this.shipmentsDaoProvider = shipmentsDaoProvider;
  }

  @Override
  public TrackAndTraceAccountCleaner get() {
    // Resolves the DAOs in a fixed left-to-right order, metadata then orders then shipments; if an
    // earlier provider throws, the later ones are never asked.
    return newInstance(genericOrderMetaDaoProvider.get(), genericOrderDaoProvider.get(), shipmentsDaoProvider.get());
  }

  public static TrackAndTraceAccountCleaner_Factory create(
      Provider<GenericOrderMetaDao> genericOrderMetaDaoProvider,
      Provider<GenericOrderDao> genericOrderDaoProvider,
      Provider<ShipmentDao> shipmentsDaoProvider) {
    return new TrackAndTraceAccountCleaner_Factory(genericOrderMetaDaoProvider, genericOrderDaoProvider, shipmentsDaoProvider);
  }

  /**
   * Forwards the arguments positionally in the same order that get supplies them; the cleaner it
   * builds is not cached.
   */
  public static TrackAndTraceAccountCleaner newInstance(GenericOrderMetaDao genericOrderMetaDao,
      GenericOrderDao genericOrderDao, ShipmentDao shipmentsDao) {
    return new TrackAndTraceAccountCleaner(genericOrderMetaDao, genericOrderDao, shipmentsDao);
  }
}
