/*
 * Presents one vCard as a set of sync entities and writes entity updates and deletions back into
 * that same vCard. entityMap wraps the card's properties as entities on first use and fills two
 * caches: one maps ids to entities, the other maps ids to their source properties. The iterator,
 * delete by id and delete by hash id all read those caches. update chooses a write procedure by
 * entity type and runs it on the card, first deleting the old value for multi-valued types. This
 * class fills the caches once and never clears them, so they show the card as it was at first use.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;


import android.text.TextUtils;


import com.meltarix.davsync.syncframework.carddav.contacts.AddAddressFunction;
import com.meltarix.davsync.syncframework.carddav.contacts.AddEmailFunction;
import com.meltarix.davsync.syncframework.carddav.contacts.AddGroupMembershipFunction;
import com.meltarix.davsync.syncframework.carddav.contacts.AddImFunction;
import com.meltarix.davsync.syncframework.carddav.contacts.AddPhoneFunction;
import com.meltarix.davsync.syncframework.carddav.contacts.EntityUpdateProcedureFunction;
import com.meltarix.davsync.syncframework.carddav.contacts.PutNicknameFunction;
import com.meltarix.davsync.syncframework.carddav.contacts.PutOrganizationFunction;
import com.meltarix.davsync.syncframework.carddav.contacts.PutUidFunction;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.AddNote;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.AddUrl;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.PutBirthday;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.PutName;
import com.meltarix.davsync.syncframework.carddav.contacts.procedures.PutPhoto;
import com.meltarix.davsync.syncframework.contracts.contacts.Address;
import com.meltarix.davsync.syncframework.contracts.contacts.Birthday;
import com.meltarix.davsync.syncframework.contracts.contacts.Email;
import com.meltarix.davsync.syncframework.contracts.contacts.GroupMembership;
import com.meltarix.davsync.syncframework.contracts.contacts.Im;
import com.meltarix.davsync.syncframework.contracts.contacts.Name;
import com.meltarix.davsync.syncframework.contracts.contacts.Nickname;
import com.meltarix.davsync.syncframework.contracts.contacts.Note;
import com.meltarix.davsync.syncframework.contracts.contacts.Organization;
import com.meltarix.davsync.syncframework.contracts.contacts.Phone;
import com.meltarix.davsync.syncframework.contracts.contacts.Photo;
import com.meltarix.davsync.syncframework.contracts.contacts.Uid;
import com.meltarix.davsync.syncframework.contracts.contacts.Url;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.StringHashId;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;

import ezvcard.VCard;
import ezvcard.property.Categories;
import ezvcard.property.Impp;
import ezvcard.property.RawProperty;
import ezvcard.property.Telephone;
import ezvcard.property.Title;
import ezvcard.property.VCardProperty;
import java.util.ArrayList;
import java.util.List;

import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.dmfs.jems.function.FragileFunction;
import org.dmfs.jems.procedure.Procedure;

public final class SimpleVCardAdapter implements VCardAdapter {

    /**
     * The card that is read and changed in place; every update and delete acts on it directly.
     */
    public final VCard vCard;
    /**
     * Cache from id to entity, filled by entityMap. After the first build it always holds at least
     * the Name entry.
     */
    public final HashMap<Id<?>, Entity<?>> entities;
    /**
     * Maps each entity to the single property it wraps. Organization, group memberships and Name
     * have no entry here, so delete handles them in its fallback branch.
     */
    public final HashMap<Id<?>, VCardProperty> propertyMap;
    /**
     * Index from wrapped hash id to full id, filled by delete(HashId) the first time it runs with
     * an empty index.
     */
    public final HashMap<StringHashId, Id<?>> weakIdIdMap;
    /**
     * Handed to each VCardPhoto; it turns a photo URI into bytes and may throw.
     */
    public final FragileFunction<URI, byte[], Exception> photoFunction;
    public final EntityUpdateProcedureFunction entityUpdateProcedureFunction;

    public SimpleVCardAdapter(final VCard vCard, final FragileFunction<URI, byte[], Exception> photoFunction) {
        // maps each entity type to the procedure that writes it into the vCard
        this.entityUpdateProcedureFunction = new EntityUpdateProcedureFunction(
                new Switch<Entity<?>, Procedure<VCard>>(
                        new EntityUpdateProcedureFunction.CaseType(Address.TYPE, new AddAddressFunction()),
                        new EntityUpdateProcedureFunction.CaseType(Birthday.TYPE, entity -> new PutBirthday((Birthday) entity)),
                        new EntityUpdateProcedureFunction.CaseType(Email.TYPE, new AddEmailFunction()),
                        new EntityUpdateProcedureFunction.CaseType(GroupMembership.TYPE, new AddGroupMembershipFunction()),
                        new EntityUpdateProcedureFunction.CaseType(Im.TYPE, new AddImFunction()),
                        new EntityUpdateProcedureFunction.CaseType(Name.TYPE, entity -> new PutName((Name) entity)),
                        new EntityUpdateProcedureFunction.CaseType(Nickname.TYPE, new PutNicknameFunction()),
                        new EntityUpdateProcedureFunction.CaseType(Note.TYPE, entity -> new AddNote((Note) entity)),
                        new EntityUpdateProcedureFunction.CaseType(Organization.TYPE, new PutOrganizationFunction()),
                        new EntityUpdateProcedureFunction.CaseType(Phone.TYPE, new AddPhoneFunction()),
                        new EntityUpdateProcedureFunction.CaseType(Photo.TYPE, entity -> new PutPhoto((Photo) entity)),
                        new EntityUpdateProcedureFunction.CaseType(Uid.TYPE, new PutUidFunction()),
                        new EntityUpdateProcedureFunction.CaseType(Url.TYPE, entity -> new AddUrl((Url) entity)),
                        // other entity types are not written to the vCard
                        new Default<Entity<?>, Procedure<VCard>>(entity -> card -> {})
                )
        );
        // All caches start empty, so the card is not read until entityMap is first called.
        this.entities = new HashMap<>();
        this.propertyMap = new HashMap<>();
        this.weakIdIdMap = new HashMap<>();
        this.vCard = vCard;
        this.photoFunction = photoFunction;
    }

    @Override
    public <T> void update(final Entity<T> entity) {
        // single-valued entities are updated in place, all others are removed first
        if (!Arrays.asList(Birthday.ID, Name.ID, Nickname.ID, Organization.ID, Photo.ID,
                Uid.ID).contains(entity.id())) {
            delete(entity.id());
        }
        ((Procedure) ((Switch) this.entityUpdateProcedureFunction.delegate).value(entity)).process(this.vCard);
    }

    @Override
    public void delete(final Id<?> entityID) {
        // Called for its side effect: it makes sure the caches are built before they are looked
        // up.
        entityMap();
        final VCardProperty vcardProperty = this.propertyMap.get(entityID);
        if (vcardProperty != null) {
            // Read the group before removal so related grouped properties can be found afterwards.
            final String groupId = vcardProperty.getGroup();
            this.vCard.removeProperty(vcardProperty);
            // The loop runs over a copy, so the removals below do not change the list being
            // iterated.
            final List<VCardProperty> properties = new ArrayList<>(this.vCard.getProperties());
            // properties in the same group belong to the removed one
            if (!TextUtils.isEmpty(groupId)) {
                // For example, removing an Impp in group "item1" also removes an X-ABLabel in
                // "item1".
                for (VCardProperty property : properties) {
                    if (groupId.equals(property.getGroup())) {
                        this.vCard.removeProperty(property);
                    }
                }
            }
        } else {
            // Organization is built from the Organization and Title properties together, so it has
            // no single property to remove and both kinds are dropped.
            if (Organization.TYPE == entityID.type()) {
                vCard.removeProperties(ezvcard.property.Organization.class);
                vCard.removeProperties(Title.class);
            } else if (Name.ID.equals(entityID)) {
                throw new UnsupportedOperationException("Removing the name of a contact is not supported");
            } else if (Uid.ID.equals(entityID)) {
                throw new UnsupportedOperationException("Removing the UID of a contact is not supported");
            } else if (GroupMembership.TYPE == entityID.type()) {
                final Entity<?> groupMembershipEntity = this.entities.get(entityID);
                if (groupMembershipEntity != null) {
                    final GroupMembership membership = (GroupMembership) groupMembershipEntity;
                    final Categories categories = this.vCard.getProperty(Categories.class);
                    if (categories != null) {
                        categories.getValues().remove(membership.groupName());
                    }
                }
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void delete(final HashId entityID) {
        // Built only when the index is empty, so the index reflects the entity ids at that moment.
        if (this.weakIdIdMap.size() == 0) {
            for (final Id<?> id : entityMap().keySet()) {
                this.weakIdIdMap.put(new StringHashId(id.hashId()), id);
            }
        }
        // The incoming hash is wrapped the same way as the keys. Unknown hashes are ignored.
        final Id<?> id = this.weakIdIdMap.get(new StringHashId(entityID));
        if (id != null) {
            delete(id);
        }
    }

    @Override
    public Iterator<Entity<?>> iterator() {
        // The order comes from the HashMap, not from the order of properties in the card.
        return entityMap().values().iterator();
    }

    public HashMap<Id<?>, Entity<?>> entityMap() {
        // Because Name is always added at the end, a built cache is never empty, so later calls
        // skip the rebuild.
        if (this.entities.size() > 0) {
            return this.entities;
        }
        // Matching is by exact class, not instanceof, so subclasses of these property types
        // produce no entity.
        for (final VCardProperty property : this.vCard.getProperties()) {
            Entity<?> contactEntity = null;
            if (ezvcard.property.Address.class.equals(property.getClass())) {
                contactEntity = new VCardAddress((ezvcard.property.Address) property);
            } else if (ezvcard.property.Birthday.class.equals(property.getClass())) {
                contactEntity = new VCardBirthday((ezvcard.property.Birthday) property);
            } else if (ezvcard.property.Email.class.equals(property.getClass())) {
                contactEntity = new VCardEmail((ezvcard.property.Email) property);
            } else if (Impp.class.equals(property.getClass())) {
                // Stays empty when the Impp has no group or when no label shares its group.
                String xABLabel = "";
                final Impp impp = (Impp) property;
                final String impGroup = impp.getGroup();
                if (impGroup != null) {
                    // The first RawProperty named X-ABLabel, matched case-insensitively, in the
                    // same group supplies the label.
                    for (final VCardProperty current : this.vCard.getProperties()) {
                        if (impGroup.equals(current.getGroup()) && current instanceof RawProperty) {
                            if ("X-ABLabel".equalsIgnoreCase(((RawProperty) current).getPropertyName())) {
                                xABLabel = ((RawProperty) current).getValue();
                                break;
                            }
                        }
                    }
                }
                contactEntity = new VCardIm(impp, xABLabel);
            } else if (ezvcard.property.Nickname.class.equals(property.getClass())) {
                contactEntity = new VCardNickname((ezvcard.property.Nickname) property);
            } else if (ezvcard.property.Note.class.equals(property.getClass())) {
                contactEntity = new VCardNote((ezvcard.property.Note) property);
            } else if (Telephone.class.equals(property.getClass())) {
                contactEntity = new VCardPhone((Telephone) property);
            } else if (ezvcard.property.Photo.class.equals(property.getClass())) {
                contactEntity = new VCardPhoto(this.photoFunction, (ezvcard.property.Photo) property);
            } else if (ezvcard.property.Url.class.equals(property.getClass())) {
                contactEntity = new VCardUrl((ezvcard.property.Url) property);
            } else if (ezvcard.property.Uid.class.equals(property.getClass())) {
                contactEntity = new VCardUid((ezvcard.property.Uid) property);
            }
            // Properties of other classes, such as Title or Categories, are skipped here; some are
            // handled below.
            if (contactEntity != null) {
                // Entities with equal ids overwrite each other in both maps. For example, two
                // addresses with the same street, postal code and country leave only the later
                // property.
                this.entities.put(contactEntity.id(), contactEntity);
                this.propertyMap.put(contactEntity.id(), property);
            }
        }
        // Only the first Organization and the first Title are used; either one may be null.
        final ezvcard.property.Organization organization = this.vCard.getProperty(
                ezvcard.property.Organization.class);
        final Title title = this.vCard.getProperty(Title.class);
        if (organization != null || title != null) {
            final VCardOrganization vCardOrganization = new VCardOrganization(organization, title);
            // Stored under the fixed Organization.ID with no propertyMap entry, so deleting it
            // takes the fallback branch.
            this.entities.put(Organization.ID, vCardOrganization);
        }
        final Categories categories = this.vCard.getProperty(Categories.class);
        if (categories != null) {
            // Each category value becomes its own membership entity.
            for (final String group : categories.getValues()) {
                final VCardGroupMembership groupMembership = new VCardGroupMembership(group);
                this.entities.put(groupMembership.id(), groupMembership);
            }
        }
        // Added even when the card has no name properties.
        final VCardName vCardName = new VCardName(this.vCard);
        this.entities.put(Name.ID, vCardName);
        return this.entities;
    }
}
