/*
 * Holds one target object and serves two unrelated callbacks, and each callback casts the target
 * to its own type. An instance must therefore be used only through the method that matches the
 * object it was built with. As a Function, it turns a RowSnapshot into an optional pair of entity
 * id and row. As a NetworkCallable, it builds a Retrofit call that fetches alert items in the
 * device language.
 */
package com.meltarix.davsync.syncframework.android.addressbook;

import com.meltarix.davsync.syncframework.android.contacts.data.RowDataEntityFunction;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.portal.android.lib.auth.NetworkCallable;
import com.meltarix.portal.android.mail.alertcenter.data.network.AlertCenterNetworkCommunicatorImpl;
import com.meltarix.portal.android.mail.alertcenter.data.network.AlertCenterRestInterface;
import com.meltarix.portal.android.mail.alertcenter.data.network.model.AlertItemsResponse;
import com.meltarix.portal.authentication.network.ServiceNotInitializedException;

import java.util.Locale;

import org.dmfs.android.contentpal.RowDataSnapshot;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.decorators.Mapped;

import retrofit2.Call;

public final class AddressbookEditor$$ExternalSyntheticLambda3 implements Function, NetworkCallable {
    public final Object target;

    public AddressbookEditor$$ExternalSyntheticLambda3(Object obj) {
        this.target = obj;
    }

    @Override // org.dmfs.jems.function.Function
    public final Object value(Object obj) {
        // Valid only when the target is a RowDataEntityFunction; any other target makes this cast
        // throw ClassCastException.
        RowDataEntityFunction rowDataEntityFunction = (RowDataEntityFunction) this.target;
        AddressbookEditor$$ExternalSyntheticLambda4 addressbookEditor$$ExternalSyntheticLambda4 = new AddressbookEditor$$ExternalSyntheticLambda4((RowSnapshot) obj);
        // Field a of the target is cast to Switch and applied to the row's values below.
        Switch switchFunction = (Switch) rowDataEntityFunction.a;
        RowDataSnapshot values = ((RowSnapshot) obj).values();
        // If the Switch yields an entity, Lambda4 maps it into a pair of the entity's id and this
        // same row; an absent result stays absent.
        return new Mapped(addressbookEditor$$ExternalSyntheticLambda4, (Optional) switchFunction.value(values));
    }

    @Override // com.meltarix.portal.android.lib.auth.NetworkCallable
    public final Call doRequest(String str) throws ServiceNotInitializedException {
        // Valid only when the target is an AlertCenterNetworkCommunicatorImpl.
        AlertCenterNetworkCommunicatorImpl alertCenterNetworkCommunicatorImpl = (AlertCenterNetworkCommunicatorImpl) this.target;
        AlertCenterRestInterface alertCenterRestInterface = alertCenterNetworkCommunicatorImpl.alertCenterService;
        // A null service and a null Call both fall through to the exception, so callers never
        // receive null.
        if (alertCenterRestInterface != null) {
            // This is the language code of the default locale, e.g. "en" for an English locale,
            // sent with each request.
            String language = Locale.getDefault().getLanguage();
            Call<AlertItemsResponse> alertItems = alertCenterRestInterface.getAlertItems(str, language, "application/vnd.ui.alertitem.list-v2+json");
            if (alertItems != null) {
                return alertItems;
            }
        }
        throw new ServiceNotInitializedException(AlertCenterRestInterface.class);
    }
}
