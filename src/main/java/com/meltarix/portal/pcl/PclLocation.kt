/*
 * Names each PCL placement and the lowercase string it is identified by.
 */
package com.meltarix.portal.pcl

enum class PclLocation(val locationName: String) {
    MAIL_LIST("mail_list"),
    MY_ORDERS("my_orders")
}
