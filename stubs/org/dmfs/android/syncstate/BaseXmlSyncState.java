// Stand-in for dmfs android-syncstate (not served by the registry): a sync state kept as an XML document, called members only.
package org.dmfs.android.syncstate;

import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.XmlContext;
import org.dmfs.xmlobjects.builder.ElementMapObjectBuilder;
import org.dmfs.xmlobjects.pull.XmlObjectPull;
import org.dmfs.xmlobjects.pull.XmlObjectPullParserException;
import org.dmfs.xmlobjects.pull.XmlPath;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;
import org.dmfs.xmlobjects.serializer.XmlObjectSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A {@link SyncState} that is read from and written to an XML document: one child element of a
 * root element for each value, written and parsed by the builders of the values' element descriptors.
 */
public abstract class BaseXmlSyncState implements SyncState
{
    private static final ElementDescriptor<Map<ElementDescriptor<?>, Object>> STATE =
            ElementDescriptor.register(QualifiedName.get("org.dmfs.syncstate", "syncstate"), new ElementMapObjectBuilder());

    private Map<ElementDescriptor<?>, Object> mStateMap = new HashMap<>();
    private XmlContext mXmlContext = ElementDescriptor.DEFAULT_CONTEXT;

    /** The stored document, null if nothing was stored yet. */
    protected abstract byte[] storedDocument() throws IOException;

    /** Stores the document. */
    protected abstract void storeDocument(byte[] document) throws IOException;

    /**
     * Reads the stored state, with the given context for the element descriptors. A state that can't
     * be read counts as empty.
     */
    public final void load(XmlContext xmlContext) throws IOException
    {
        mXmlContext = xmlContext;
        mStateMap = new HashMap<>();
        byte[] document = storedDocument();
        if (document == null || document.length == 0)
        {
            return;
        }
        try
        {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new ByteArrayInputStream(document), "UTF-8");
            XmlObjectPull pull = new XmlObjectPull(parser);
            pull.setContext(xmlContext);
            if (pull.moveToNext(STATE, new XmlPath()))
            {
                Map<ElementDescriptor<?>, Object> state = pull.pull(STATE, null, new XmlPath());
                if (state != null)
                {
                    mStateMap = new HashMap<>(state);
                }
            }
        }
        catch (XmlPullParserException | XmlObjectPullParserException e)
        {
            mStateMap = new HashMap<>();
        }
    }

    /** Writes the state. */
    public final void store() throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try
        {
            SerializerContext context = new SerializerContext(mXmlContext);
            new XmlObjectSerializer().setOutput(context, out, "UTF-8").serialize(context, STATE, mStateMap);
        }
        catch (SerializerException e)
        {
            throw new IOException("Can't write the sync state", e);
        }
        storeDocument(out.toByteArray());
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T> T get(ElementDescriptor<T> element)
    {
        return (T) mStateMap.get(element);
    }

    @Override
    public final <T> void set(ElementDescriptor<T> element, T value)
    {
        if (value == null)
        {
            mStateMap.remove(element);
        }
        else
        {
            mStateMap.put(element, value);
        }
    }
}
