// Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk, not served).
package com.criteo.publisher;

public enum CriteoErrorCode {
    ERROR_CODE_INTERNAL_ERROR,
    ERROR_CODE_NETWORK_ERROR,
    ERROR_CODE_INVALID_REQUEST,
    ERROR_CODE_NO_FILL
}
