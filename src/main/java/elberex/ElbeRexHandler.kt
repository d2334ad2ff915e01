package elberex

interface ElbeRexHandler {
    fun onServiceSelected(serviceCode: String)

    fun refreshServices()
}
