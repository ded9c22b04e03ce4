package com.meltarix.portal

class TimeRetriever {

}
