/*
 * Collects WebDAV, CalDAV, CardDAV and calendarserver property definitions as shared constants.
 * Each binds an XML qualified name (namespace URI plus local name) to a property type that decides
 * how the element's value is represented: as plain text, a media type, a single href, an href set
 * or list, a resource type, a color, a set of qualified names, or embedded calendar or address
 * data. Namespaces are given as literal URIs, so a property is only matched under exactly that
 * namespace.
 */
package com.meltarix.davsync.davclient;

import com.meltarix.davsync.davclient.model.caldav.propertytypes.CalendarDataProperty;
import com.meltarix.davsync.davclient.model.carddav.propertytypes.AddressbookDataProperty;
import com.meltarix.davsync.davclient.model.webdav.propertytypes.ColorPropertyType;
import com.meltarix.davsync.davclient.model.webdav.propertytypes.HrefListPropertyType;
import com.meltarix.davsync.davclient.model.webdav.propertytypes.HrefPropertyType;
import com.meltarix.davsync.davclient.model.webdav.propertytypes.HrefSetPropertyType;
import com.meltarix.davsync.davclient.model.webdav.propertytypes.QualifiedNameSetPropertyType;
import com.meltarix.davsync.davclient.model.webdav.propertytypes.ResourceTypePropertyType;
import com.meltarix.davsync.davclient.model.webdav.propertytypes.TrivialPropertyType;

import org.dmfs.httpessentials.types.MediaType;
import org.dmfs.xmlobjects.QualifiedName;

/**
 * WebDAV property definitions.
 */
public final class DavProperties {

   public static final TrivialPropertyType<String> DISPLAY_NAME = new TrivialPropertyType<>(QualifiedName.get("DAV:", "displayname"));

   public static final TrivialPropertyType<String> GETETAG = new TrivialPropertyType<>(QualifiedName.get("DAV:", "getetag"));

   /**
    * Unlike the other text properties, getctag is defined in the calendarserver.org namespace
    * rather than DAV:, so it only matches servers that report it under that namespace.
    */
   public static final TrivialPropertyType<String> GET_CTAG = new TrivialPropertyType<>(QualifiedName.get("http://calendarserver.org/ns/", "getctag"));

   public static final ResourceTypePropertyType RESOURCE_TYPE = new ResourceTypePropertyType(QualifiedName.get("DAV:", "resourcetype"));

   /**
    * Typed as MediaType rather than String, so the content type is exposed as a structured media
    * type.
    */
   public static final TrivialPropertyType<MediaType> CONTENT_TYPE = new TrivialPropertyType<>(QualifiedName.get("DAV:", "getcontenttype"));

   /**
    * current-user-principal and owner (further below) both use the single href type.
    */
   public static final HrefPropertyType CURRENT_USER_PRINCIPAL = new HrefPropertyType(QualifiedName.get("DAV:", "current-user-principal"));

   /**
    * The sync-token is held as an opaque string.
    */
   public static final TrivialPropertyType<String> SYNC_TOKEN = new TrivialPropertyType<>(QualifiedName.get("DAV:", "sync-token"));

   /**
    * address-data and calendar-data carry the vCard or iCalendar body itself, as returned inside
    * REPORT responses.
    */
   public static final AddressbookDataProperty ADDRESS_DATA = new AddressbookDataProperty(QualifiedName.get("urn:ietf:params:xml:ns:carddav", "address-data"));

   /**
    * Home sets are typed as href sets because a principal's home set may hold several collection
    * URLs.
    */
   public static final HrefSetPropertyType ADDRESSBOOK_HOME_SET = new HrefSetPropertyType(QualifiedName.get("urn:ietf:params:xml:ns:carddav", "addressbook-home-set"));

   public static final HrefSetPropertyType CALENDAR_HOME_SET = new HrefSetPropertyType(QualifiedName.get("urn:ietf:params:xml:ns:caldav", "calendar-home-set"));

   /**
    * The calendar user address set uses a list type, unlike the home sets above, which use sets.
    */
   public static final HrefListPropertyType CALENDAR_USER_ADDRESS_SET = new HrefListPropertyType(QualifiedName.get("urn:ietf:params:xml:ns:caldav", "calendar-user-address-set"));

   public static final ColorPropertyType CALENDAR_COLOR = new ColorPropertyType(QualifiedName.get("urn:ietf:params:xml:ns:xcaldavoneandone", "calendar-color"));

   public static final ColorPropertyType MAX_ATTENDEES_PER_INSTANCE = new ColorPropertyType(QualifiedName.get("urn:ietf:params:xml:ns:caldav", "max-attendees-per-instance"));

   public static final CalendarDataProperty CALENDAR_DATA = new CalendarDataProperty(QualifiedName.get("urn:ietf:params:xml:ns:caldav", "calendar-data"));

   /**
    * Typed as a set of qualified names, one for each privilege element granted to the current
    * user.
    */
   public static final QualifiedNameSetPropertyType CURRENT_USER_PRIVILEGE_SET = new QualifiedNameSetPropertyType(QualifiedName.get("DAV:", "current-user-privilege-set"));

   public static final HrefPropertyType OWNER = new HrefPropertyType(QualifiedName.get("DAV:", "owner"));
}
