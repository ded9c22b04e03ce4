/*
 * Registers, once when the class loads, the XML element descriptors and builders that turn WebDAV,
 * CardDAV and CalDAV response XML into model objects, and that write the sync-level element. The
 * static initializer binds each qualified element name to an AbstractObjectBuilder. Property
 * builders create an empty value in get, fold in child objects or text in update, and check the
 * result in finish. Several registrations are scoped with registerWithParents, so a shared child
 * such as href reaches the enclosing property builder, which recognises it by its descriptor. The
 * order of the static block matters, because a descriptor must be assigned before a later
 * registration names it as a parent.
 */
package com.meltarix.davsync.davclient;

import com.meltarix.davsync.davclient.model.builder.PropStatBuilder;
import com.meltarix.davsync.davclient.model.builder.ResourceTypeBuilder;
import com.meltarix.davsync.davclient.model.builder.ResponseBuilder;
import com.meltarix.davsync.davclient.model.builder.TextObjectBuilder;
import com.meltarix.davsync.davclient.model.builder.TextPropertyBuilder;
import com.meltarix.davsync.davclient.model.builder.ValuePropBuilder;
import com.meltarix.davsync.davclient.model.caldav.ColorProperty;
import com.meltarix.davsync.davclient.model.webdav.BasicProperty;
import com.meltarix.davsync.davclient.model.webdav.IntProperty;
import com.meltarix.davsync.davclient.model.webdav.Multistatus;
import com.meltarix.davsync.davclient.model.webdav.PropStat;
import com.meltarix.davsync.davclient.model.webdav.Property;
import com.meltarix.davsync.davclient.model.webdav.ResourceType;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.davclient.model.webdav.SyncLevel;
import com.meltarix.davsync.davclient.model.webdav.ValueProp;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import biweekly.Biweekly;
import biweekly.ICalendar;

import ezvcard.Ezvcard;
import ezvcard.VCard;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.status.StatusLineHttpStatus;
import org.dmfs.httpessentials.types.MediaType;
import org.dmfs.httpessentials.types.StringMediaType;
import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.builder.AbstractObjectBuilder;
import org.dmfs.xmlobjects.builder.QualifiedNameObjectBuilder;
import org.dmfs.xmlobjects.builder.StringObjectBuilder;
import org.dmfs.xmlobjects.builder.TransientObjectBuilder;
import org.dmfs.xmlobjects.builder.UriObjectBuilder;
import org.dmfs.xmlobjects.pull.ParserContext;
import org.dmfs.xmlobjects.pull.XmlObjectPullParserException;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;
import org.dmfs.xmlobjects.serializer.XmlObjectSerializer;

/**
 * Holds no instance state; all the work happens in the static initializer, and reading any of the
 * non-constant static fields below triggers it.
 */
public final class WebDav {

    /**
     * Kept so other code and the builders below can refer to these elements, for example in checks
     * such as childDescriptor == HREF; each is assigned exactly once in the static block.
     */
    public static final ElementDescriptor<Multistatus> MULTISTATUS;
    public static final ElementDescriptor<Response> RESPONSE;
    public static final ElementDescriptor<QualifiedName> PRIVILEGE;
    public static final ElementDescriptor<ValueProp> PROP;
    public static final ElementDescriptor<PropStat> PROPSTAT;
    public static final ElementDescriptor<URI> HREF;
    public static final ElementDescriptor<String> SYNC_TOKEN;
    public static final ElementDescriptor<HttpStatus> STATUS;
    public static final ElementDescriptor<SyncLevel> SYNC_LEVEL;

    static {
        // For getcontenttype, each text chunk replaces the current value with a fresh
        // BasicProperty, so only the last text seen survives.
        ElementDescriptor.register(DavProperties.CONTENT_TYPE.qualifiedName, new AbstractObjectBuilder<Property<MediaType>>() {
            @Override
            public Property<MediaType> update(ElementDescriptor<Property<MediaType>> descriptor, Property<MediaType> field, String updateString, ParserContext context) throws XmlObjectPullParserException {
                return new BasicProperty<>(DavProperties.CONTENT_TYPE, new StringMediaType(updateString));
            }

            @Override
            public Property<MediaType> finish(ElementDescriptor<Property<MediaType>> descriptor, Property<MediaType> field, ParserContext context) throws XmlObjectPullParserException {
                // An element with no text never reaches update, leaving field null, so parsing
                // fails instead of yielding a property without a media type.
                if (field == null) {
                    throw new XmlObjectPullParserException("No media type received.");
                }
                return field;
            }
        });

        // The text of href becomes a URI; the principal, home-set and address-set builders below
        // receive these URIs as child objects.
        HREF = ElementDescriptor.register(QualifiedName.get("DAV:", "href"), UriObjectBuilder.INSTANCE, ElementDescriptor.DEFAULT_CONTEXT);

        PROPSTAT = ElementDescriptor.register(QualifiedName.get("DAV:", "propstat"), new PropStatBuilder(), ElementDescriptor.DEFAULT_CONTEXT);

        PROP = ElementDescriptor.register(QualifiedName.get("DAV:", "prop"), new ValuePropBuilder(), ElementDescriptor.DEFAULT_CONTEXT);

        STATUS = ElementDescriptor.register(QualifiedName.get("DAV:", "status"), new AbstractObjectBuilder<HttpStatus>() {

            @Override
            public HttpStatus update(ElementDescriptor<HttpStatus> descriptor, HttpStatus field, String updateString,
                                     ParserContext context) throws XmlObjectPullParserException {
                // Parses the text as an HTTP status line, so "HTTP/1.1 404 Not Found" yields a 404
                // status; later text replaces the earlier value.
                return new StatusLineHttpStatus(updateString);
            }

            @Override
            public HttpStatus finish(ElementDescriptor<HttpStatus> descriptor, HttpStatus field,
                                     ParserContext context) throws XmlObjectPullParserException {
                // An empty status element produces no value, so parsing fails here rather than
                // leaving a propstat or response without a status.
                if (field == null) {
                    throw new XmlObjectPullParserException("No status line received.");
                }
                return field;
            }
        }, ElementDescriptor.DEFAULT_CONTEXT);

        // sync-level is only written, never read: update throws the unchecked FeatureNotSupported,
        // while writeChildren emits the level's stringValue as the element text.
        SYNC_LEVEL = ElementDescriptor.register(QualifiedName.get("DAV:", "sync-level"), new AbstractObjectBuilder<SyncLevel>() {
            public class FeatureNotSupported extends RuntimeException {
                public FeatureNotSupported(String msg) {
                    super(msg);
                }
            }

            @Override
            public SyncLevel update(ElementDescriptor<SyncLevel> descriptor, SyncLevel field, String updateString, ParserContext context) throws XmlObjectPullParserException {
                throw new FeatureNotSupported("parsing sync-level is not supported yet.");
            }

            @Override
            public void writeChildren(ElementDescriptor<SyncLevel> descriptor, SyncLevel object, XmlObjectSerializer.IXmlChildWriter serializer, SerializerContext context) throws SerializerException, IOException {
                serializer.writeText(object.stringValue, context);
            }
        }, ElementDescriptor.DEFAULT_CONTEXT);

        RESPONSE = ElementDescriptor.register(QualifiedName.get("DAV:", "response"), new ResponseBuilder(), ElementDescriptor.DEFAULT_CONTEXT);

        // No methods are overridden, so multistatus relies on the defaults of
        // AbstractObjectBuilder; its descriptor also serves as the parent scope for the sync-token
        // registration that follows.
        MULTISTATUS = ElementDescriptor.register(QualifiedName.get("DAV:", "multistatus"), new AbstractObjectBuilder<Multistatus>() {
        }, ElementDescriptor.DEFAULT_CONTEXT);

        // Registered with MULTISTATUS as its parent, so a sync-token there is built as a plain
        // String; the later register call for the same name builds it as a text property instead.
        SYNC_TOKEN = ElementDescriptor.registerWithParents(DavProperties.SYNC_TOKEN.qualifiedName, StringObjectBuilder.INSTANCE, MULTISTATUS);


        // collects the resource types (collection, addressbook, calendar) found below a resourcetype element
        ElementDescriptor<Property> RESOURCE_TYPE = ElementDescriptor.registerWithParents(DavProperties.RESOURCE_TYPE.qualifiedName, new AbstractObjectBuilder<Property>() {

            @Override
            public Property get(ElementDescriptor<Property> descriptor, Property object, ParserContext context) throws XmlObjectPullParserException {
                // Each resourcetype element starts with its own empty set, so an element with no
                // recognised children still yields an empty set.
                return new BasicProperty<>(DavProperties.RESOURCE_TYPE, new HashSet<ResourceType>(8));
            }

            @Override
            public <V> Property update(ElementDescriptor<Property> descriptor, Property object, ElementDescriptor<V> childDescriptor, V childObject, ParserContext context) throws XmlObjectPullParserException {
                // Children that are not ResourceType objects are ignored, and a repeated type
                // collapses into a single entry of the set.
                if (childObject instanceof ResourceType) {
                    ((Set<ResourceType>) object.value()).add((ResourceType) childObject);
                }
                return object;
            }

        }, PROP);

        // privilege is built through a TransientObjectBuilder around QualifiedNameObjectBuilder,
        // producing a QualifiedName that the privilege-set builder below casts and collects.
        PRIVILEGE = ElementDescriptor.register(QualifiedName.get("DAV:", "privilege"), new TransientObjectBuilder<>(QualifiedNameObjectBuilder.INSTANCE), ElementDescriptor.DEFAULT_CONTEXT);

        // Scoped to RESOURCE_TYPE, so collection becomes a ResourceType inside resourcetype;
        // addressbook and calendar below follow the same pattern, which is why RESOURCE_TYPE must
        // already be assigned.
        ElementDescriptor.registerWithParents(QualifiedName.get("DAV:", "collection"), ResourceTypeBuilder.INSTANCE, RESOURCE_TYPE);

        // The identity mapper keeps the displayname text unchanged as the property value; getetag,
        // sync-token and getctag use the same form.
        ElementDescriptor.register(DavProperties.DISPLAY_NAME.qualifiedName, new TextPropertyBuilder<>(DavProperties.DISPLAY_NAME, value -> value));

        ElementDescriptor.register(DavProperties.GETETAG.qualifiedName, new TextPropertyBuilder<>(DavProperties.GETETAG, value -> value));

        ElementDescriptor.register(DavProperties.SYNC_TOKEN.qualifiedName, new TextPropertyBuilder<>(DavProperties.SYNC_TOKEN, value -> value));

        ElementDescriptor.registerWithParents(DavProperties.CURRENT_USER_PRINCIPAL.qualifiedName, new AbstractObjectBuilder<Property<URI>>() {
            @Override
            public <V> Property<URI> update(ElementDescriptor<Property<URI>> descriptor, Property<URI> object, ElementDescriptor<V> childDescriptor, V childObject, ParserContext context) throws XmlObjectPullParserException {
                // Every child must be a URI built from an href, and any other child aborts
                // parsing; with several hrefs the last one wins, because each builds a new
                // property.
                if (!(childObject instanceof URI)) {
                    throw new XmlObjectPullParserException("Illegal child element type " + childDescriptor.qualifiedName.toString() + " for a current-user-principal property");
                }
                return new BasicProperty<>(DavProperties.CURRENT_USER_PRINCIPAL, (URI) childObject);
            }
        }, PROP);

        // Registered in the default context, unlike the other set-valued properties; get creates
        // an empty set for each element, so an element without privileges still yields an empty
        // set.
        ElementDescriptor.register(DavProperties.CURRENT_USER_PRIVILEGE_SET.qualifiedName, new AbstractObjectBuilder<Property<Set<QualifiedName>>>() {
            @Override
            public Property<Set<QualifiedName>> get(ElementDescriptor<Property<Set<QualifiedName>>> descriptor, Property<Set<QualifiedName>> object, ParserContext context) throws XmlObjectPullParserException {
                return new BasicProperty<>(DavProperties.CURRENT_USER_PRIVILEGE_SET, new HashSet<QualifiedName>());
            }

            @Override
            public <V> Property<Set<QualifiedName>> update(ElementDescriptor<Property<Set<QualifiedName>>> descriptor, Property<Set<QualifiedName>> object, ElementDescriptor<V> childDescriptor, V childObject, ParserContext context) throws XmlObjectPullParserException {
                // Only children built by the PRIVILEGE descriptor are added, and others leave the
                // property unchanged; the same mutable set is reused and wrapped again in a new
                // BasicProperty.
                if (childDescriptor == PRIVILEGE) {
                    Set<QualifiedName> privSet = object.value();
                    privSet.add((QualifiedName) childObject);
                    return new BasicProperty<>(DavProperties.CURRENT_USER_PRIVILEGE_SET, privSet);
                }
                return object;
            }


        });

        // write is registered as a QualifiedName so it can appear as the child of privilege.
        ElementDescriptor.register(QualifiedName.get("DAV:", "write"), QualifiedNameObjectBuilder.INSTANCE);

        ElementDescriptor.registerWithParents(QualifiedName.get("urn:ietf:params:xml:ns:carddav", "addressbook"), ResourceTypeBuilder.INSTANCE, RESOURCE_TYPE);


        ElementDescriptor.register(DavProperties.ADDRESS_DATA.qualifiedName, new TextPropertyBuilder<>(DavProperties.ADDRESS_DATA,
                vCradString -> {
                    // Only the first vCard in the text is kept; any further cards in the same
                    // address-data element are dropped.
                    return Ezvcard.parse(vCradString).first();
                }));

        ElementDescriptor.registerWithParents(DavProperties.ADDRESSBOOK_HOME_SET.qualifiedName, new AbstractObjectBuilder<Property<Set<URI>>>() {

            @Override
            public Property<Set<URI>> get(ElementDescriptor<Property<Set<URI>>> descriptor, Property<Set<URI>> object, ParserContext context) throws XmlObjectPullParserException {
                // Every addressbook-home-set starts with an empty set, so a property with no hrefs
                // yields an empty set rather than null.
                return new BasicProperty<>(DavProperties.ADDRESSBOOK_HOME_SET, new HashSet<URI>());
            }

            @Override
            public <V> Property<Set<URI>> update(ElementDescriptor<Property<Set<URI>>> descriptor, Property<Set<URI>> object, ElementDescriptor<V> childDescriptor, V childObject, ParserContext context) throws XmlObjectPullParserException {
                // Only href children are added to the HashSet, so two equal hrefs give a set of
                // size 1; any other child leaves the property unchanged.
                if (Objects.equals(childDescriptor, HREF)) {
                    Set<URI> addrBookHomeSet = object.value();
                    addrBookHomeSet.add((URI) childObject);
                    return new BasicProperty<>(DavProperties.ADDRESSBOOK_HOME_SET, addrBookHomeSet);
                }
                return object;
            }

        }, PROP);


        ElementDescriptor.registerWithParents(QualifiedName.get("urn:ietf:params:xml:ns:caldav", "calendar"), ResourceTypeBuilder.INSTANCE, RESOURCE_TYPE);

        ElementDescriptor.register(DavProperties.CALENDAR_DATA.qualifiedName, new TextPropertyBuilder<>(DavProperties.CALENDAR_DATA,
                iCalString -> {
                    // As with address data, only the first iCalendar object in the text is kept.
                    return Biweekly.parse(iCalString).first();
                }));

        ElementDescriptor.register(DavProperties.GET_CTAG.qualifiedName, new TextPropertyBuilder<>(DavProperties.GET_CTAG, value -> value));

        // The text of calendar-color, and likewise of max-attendees-per-instance, is handed as-is
        // to ColorProperty or IntProperty, which do any conversion.
        ElementDescriptor.register(DavProperties.CALENDAR_COLOR.qualifiedName, new TextObjectBuilder<>(value -> new ColorProperty(DavProperties.CALENDAR_COLOR, value)));

        ElementDescriptor.register(DavProperties.MAX_ATTENDEES_PER_INSTANCE.qualifiedName, new TextObjectBuilder<>(value -> new IntProperty(DavProperties.MAX_ATTENDEES_PER_INSTANCE, value)));

        ElementDescriptor.registerWithParents(DavProperties.CALENDAR_USER_ADDRESS_SET.qualifiedName, new AbstractObjectBuilder<Property<List<URI>>>() {

            @Override
            public Property<List<URI>> get(ElementDescriptor<Property<List<URI>>> descriptor, Property<List<URI>> object, ParserContext context) throws XmlObjectPullParserException {
                return new BasicProperty<>(DavProperties.CALENDAR_USER_ADDRESS_SET, new ArrayList<>());
            }

            @Override
            public <V> Property<List<URI>> update(ElementDescriptor<Property<List<URI>>> descriptor, Property<List<URI>> object, ElementDescriptor<V> childDescriptor, V childObject, ParserContext context) throws XmlObjectPullParserException {
                // Unlike the home sets, this uses an ArrayList, so href order is kept and
                // duplicates stay: two equal hrefs give a list of size 2.
                if (childDescriptor == HREF) {
                    List<URI> calendarUserAddressSet = object.value();
                    calendarUserAddressSet.add((URI) childObject);
                    return new BasicProperty<>(DavProperties.CALENDAR_USER_ADDRESS_SET, calendarUserAddressSet);
                }
                return object;
            }
        }, PROP);


        ElementDescriptor.registerWithParents(DavProperties.CALENDAR_HOME_SET.qualifiedName, new AbstractObjectBuilder<Property<Set<URI>>>() {

            @Override
            public Property<Set<URI>> get(ElementDescriptor<Property<Set<URI>>> descriptor, Property<Set<URI>> object, ParserContext context) throws XmlObjectPullParserException {
                return new BasicProperty<>(DavProperties.CALENDAR_HOME_SET, new HashSet<URI>());
            }

            @Override
            public <V> Property<Set<URI>> update(ElementDescriptor<Property<Set<URI>>> descriptor, Property<Set<URI>> object, ElementDescriptor<V> childDescriptor, V childObject, ParserContext context) throws XmlObjectPullParserException {
                // Follows the same accumulate-and-rewrap pattern as addressbook-home-set, with
                // non-href children ignored and duplicate hrefs collapsing in the set.
                if (childDescriptor == HREF) {
                    Set<URI> calendarHomeSet = object.value();
                    calendarHomeSet.add((URI) childObject);
                    return new BasicProperty<>(DavProperties.CALENDAR_HOME_SET, calendarHomeSet);
                }
                return object;
            }

        }, PROP);


    }

}
