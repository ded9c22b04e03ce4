package com.meltarix.portal.android.mail.operationqueue.graph

/**
 * Allows defining dependencies between operations.
 */
interface GraphDependencyHandler {

    /**
     * This function is called so the implementation might define relationships between [Node]s.
     * A [NodeDependencies] with declared relationships can be returned.
     *
     * @param tocheckParams nodeParams
     * @param otherNode to be checked against.
     * @return final node dependencies valid for tocheckParams and otherNode.
     */
    fun handleExistingNode(tocheckParams: NodeParams, otherNode: Node): NodeDependencies
}
