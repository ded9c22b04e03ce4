package com.meltarix.davsync.davclient;

import biweekly.ICalendar;

import io.reactivex.functions.Consumer;

import org.dmfs.jems.single.Single;

/**
 * Serves both as a {@link Single} of an {@link ICalendar} and as a {@link Consumer} forwarding to a wrapped callback.
 */
public final class ICalendarSingle implements Single, Consumer {
   /**
    * The same field is cast to the callback type when used as a Consumer and to ICalendar when
    * used as a Single. A mismatched use throws ClassCastException.
    */
   public final Object wrapped;

   public ICalendarSingle(Object wrapped) {
      this.wrapped = wrapped;
   }

   @Override
   public void accept(Object value) {
      ((kotlin.jvm.functions.Function1<Object, ?>) wrapped).invoke(value);
   }

   @Override
   public Object value() {
      return (ICalendar) wrapped;
   }
}
