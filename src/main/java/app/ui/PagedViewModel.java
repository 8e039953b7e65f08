/*
 * Base view model for paged content, whose subclasses supply loadPages. The pages flow and pages
 * state are created lazily through ViewModelProviderLambda with index 0 and 1. loadPages therefore
 * first runs when either getter is first used, not in the constructor. It also holds pages and
 * errors flows, each built by m_2.b(7, null) and wrapped in f0_2.
 */
package app.ui;

import hm.e0_2;
import hm.f0_2;
import hm.k0_2;
import hm.m_2;
import hm.w0_2;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class PagedViewModel extends NavigationViewModel {
  public final Lazy pagesSourceLazy;
  public final Lazy pagesStateLazy;
  public final k0_2 pagesMutable;
  public final f0_2 pagesFlow;
  public final k0_2 errorsMutable;
  public final f0_2 errorsFlow;

  public PagedViewModel() {
    this.pagesSourceLazy = LazyKt.lazy(new ViewModelProviderLambda(this, 0));
    this.pagesStateLazy = LazyKt.lazy(new ViewModelProviderLambda(this, 1));
    
    this.pagesMutable = m_2.b(7, null);
    this.pagesFlow = new f0_2(this.pagesMutable);
    
    this.errorsMutable = m_2.b(7, null);
    this.errorsFlow = new f0_2(this.errorsMutable);
  }

  public final w0_2 getPagesState() {
    // First access also forces pagesSourceLazy through getPagesFlow, which calls loadPages.
    return (w0_2) this.pagesStateLazy.getValue();
  }

  public final e0_2 getPagesFlow() {
    return (e0_2) this.pagesSourceLazy.getValue();
  }

  public abstract Object loadPages();
}
