package app.media.pages

import com.branelor.media.pages.ui.PagesFragment

/**
 * Supplies the activity-scoped view model pieces: 0 gives the view model store,
 * 1 the default creation extras, anything else the default factory.
 */
public class ActivityViewModelLambda(
  public final val fragment: PagesFragment,
  private val kind: Int,
) : Function0<Any> {
  /**
   * Every branch calls requireActivity, so invoking this before the fragment is attached throws
   * IllegalStateException.
   */
  override fun invoke(): Any {
    return when (kind) {
      0 -> this.fragment.requireActivity().viewModelStore
      1 -> this.fragment.requireActivity().defaultViewModelCreationExtras
      else -> this.fragment.requireActivity().defaultViewModelProviderFactory
    }
  }
}
