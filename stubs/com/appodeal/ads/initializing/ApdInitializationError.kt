// Stand-in for the Appodeal ad service's initialisation error.
package com.appodeal.ads.initializing

class ApdInitializationError(message: String) : Exception(message)
