/*
 * Extension functions that return lazy producers for ViewModel lookup, scoped to the host activity
 * rather than the fragment; only the owner producer returns the fragment itself.
 */
package app.media.home

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.branelor.media.home.ui.HomeFragment

/**
 * Each lambda calls requireActivity only when invoked, so it throws if the fragment is then
 * unattached.
 */
fun HomeFragment.fragmentViewModelProvider(): () -> ViewModelStore = {
    requireActivity().viewModelStore
}
fun HomeFragment.fragmentViewModelCreationExtras(): () -> CreationExtras = {
    requireActivity().defaultViewModelCreationExtras
}
fun HomeFragment.fragmentViewModelProviderFactory(): () -> ViewModelProvider.Factory = {
    requireActivity().defaultViewModelProviderFactory
}
fun HomeFragment.fragmentOwnerProducer(): () -> HomeFragment = {
    this
}
