/*
 * Supplies the two lazy values of PagedViewModel. Index 0 calls loadPages and passes its result to
 * m_2.c; any other index wraps the view model's pages flow in a new g0_2.
 */
package app.ui;

import hm.e0_2;
import hm.g0_2;
import hm.m_2;

import kotlin.jvm.functions.Function0;

public final class ViewModelProviderLambda implements Function0 {
  public final int index;
  public final PagedViewModel viewModel;

  public ViewModelProviderLambda(PagedViewModel viewModel, int index) {
    this.index = index;
    this.viewModel = viewModel;
  }

  @Override 
  public final Object invoke() {
    if (this.index == 0) {
        return m_2.c(this.viewModel.loadPages());
    } else {
        e0_2 flow = this.viewModel.getPagesFlow();
        return new g0_2(flow);
    }
  }
}
