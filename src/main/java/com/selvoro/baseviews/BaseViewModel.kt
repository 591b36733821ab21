/*
 * Base for view models: a coroutine scope on the IO dispatcher, tied to a supervisor job that
 * onCleared cancels, plus an isLoadingLiveData flag and an execute helper that runs a suspend
 * block on that context.
 */
package com.selvoro.baseviews

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent

abstract class BaseViewModel : ViewModel(), CoroutineScope, KoinComponent, DefaultLifecycleObserver {

	/**
	 * Because this is a SupervisorJob, a failing child coroutine does not cancel its siblings.
	 */
	private val viewModelJob = SupervisorJob()

	override val coroutineContext: CoroutineContext get() = Dispatchers.IO + viewModelJob

	open var isLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

	protected suspend fun <T> execute(block: suspend () -> T): T = withContext(coroutineContext) {
		block()
	}

	override fun onCleared() {
		super.onCleared()
		// Once the job is cancelled, coroutines started in this scope afterwards are cancelled at
		// once.
		viewModelJob.cancel()
	}

}
