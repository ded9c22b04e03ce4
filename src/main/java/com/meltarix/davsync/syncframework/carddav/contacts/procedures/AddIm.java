/*
 * Adds an IMPP property whose URI scheme comes from the protocol code. If the code also has a
 * label, the IMPP is put in a group that is new to the card, together with an X-ABLabel property.
 * An unknown protocol code adds nothing.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.procedures;

import android.text.TextUtils;
import android.util.SparseArray;

import com.meltarix.davsync.syncframework.contracts.contacts.Im;

import ezvcard.VCard;
import ezvcard.property.Impp;
import ezvcard.property.RawProperty;


import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.dmfs.iterators.decorators.Sieved;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.predicate.Predicate;
import org.dmfs.jems.procedure.Procedure;

public final class AddIm implements Procedure<VCard> {
  /**
   * Protocol codes 5 and 7 both map to the "xmpp" scheme; only LABEL_MAP tells them apart.
   */
  private static final SparseArray<String> PROTOCOL_MAP = new SparseArray<>();

  private static final SparseArray<String> LABEL_MAP = new SparseArray<>();

  private final Im im;

  static {
    PROTOCOL_MAP.append(0, "aim");
    PROTOCOL_MAP.append(5, "xmpp");
    PROTOCOL_MAP.append(6, "icq");
    PROTOCOL_MAP.append(7, "xmpp");
    PROTOCOL_MAP.append(3, "skype");
    PROTOCOL_MAP.append(2, "ymsg");
    PROTOCOL_MAP.append(1, "msn");
    PROTOCOL_MAP.append(4, "qq");

    LABEL_MAP.append(0, "AOL");
    LABEL_MAP.append(5, "GTALK");
    LABEL_MAP.append(6, "ICQ");
    LABEL_MAP.append(7, "JABBER");
    LABEL_MAP.append(3, "SKYPE");
    LABEL_MAP.append(2, "YAHOO");
    LABEL_MAP.append(1, "MSN");
    LABEL_MAP.append(4, "QQ");
  }

  public AddIm(Im im) {
    this.im = im;
  }

  @Override
  public void process(VCard input) {
    // SparseArray.get returns null for a missing code, and TextUtils.isEmpty(null) is true, so an
    // unknown protocol skips the whole method.
    String protocol = PROTOCOL_MAP.get(im.protocol());
    String label = LABEL_MAP.get(im.protocol());

    if (!TextUtils.isEmpty(protocol)) {
      Impp impp;
      try {
        // This three-argument URI constructor quotes illegal characters; for example, "xmpp" and
        // "user@host" give "xmpp:user@host".
        impp = new Impp(new URI(protocol, im.address(), null));
      }
      catch (URISyntaxException e) {
        // Rethrown unchecked, since process declares no checked exceptions.
        throw new IllegalArgumentException(e);
      }

      input.addProperty(impp);

      if (!TextUtils.isEmpty(label)) {
        Predicate<String> notEmpty = group -> !TextUtils.isEmpty(group);
        // Gathers every non-empty group name in the card. The IMPP just added has no group yet, so
        // it adds none.
        Iterator<String> groups = new Sieved<>(notEmpty,
            new Mapped<>(new VCardPropertyGroupFunction(), input.getProperties().iterator()));
        Set<String> existingGroups = new HashSet<>();
        while (groups.hasNext()) {
          existingGroups.add(groups.next());
        }

        // find a group name that no property uses yet
        int index = existingGroups.size() + 1;
        String groupLabel;
        final StringBuilder sb = new StringBuilder("item");
        do {
          // Cuts the builder back to "item" before the next number is appended.
          sb.setLength(4);
          sb.append(index);
          groupLabel = sb.toString();
          index++;
        } while (existingGroups.contains(groupLabel));
        impp.setGroup(groupLabel);

        // The X-ABLabel property shares the group with the IMPP, which is what ties the label to
        // it.
        RawProperty labelProperty = new RawProperty("X-ABLabel", label);
        labelProperty.setGroup(groupLabel);
        input.addProperty(labelProperty);
      }
    }
  }
}
