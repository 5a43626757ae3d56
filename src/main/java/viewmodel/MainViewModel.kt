/*
 * A ViewModel outlives configuration changes, and LiveData hands its last value to each new
 * observer, so a selection set here survives a rotation.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by MainActivity and the home screen: the function a notification, a shortcut or a
 * prompt asks for ("" when none).
 */
class MainViewModel : ViewModel() {
    val selectedFunction = MutableLiveData<String>()
}
