package app.base

import androidx.lifecycle.MediatorLiveData

/**
 * Gathers several LiveData sources into one CONTENT; liveData emits the content after every
 * change, and MODEL is built from it once it is complete.
 */
abstract class ContentViewModel<CONTENT, MODEL>(private val content: CONTENT) {

    val liveData: MediatorLiveData<CONTENT> = MediatorLiveData()

    protected abstract fun hasContent(): Boolean
    abstract fun observeSources()
    protected abstract fun buildDetailModel(): MODEL?

    fun isLoaded(): Boolean = hasContent()

    fun currentModel(): MODEL? = buildDetailModel()

    protected fun notifyChanged() {
        liveData.value = content
    }
}
