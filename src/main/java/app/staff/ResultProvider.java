/*
 * Zero-argument function whose kind picks the work. Kind 0 builds a ListPagingSource from the
 * staff view model's data-source dependencies and a (Long, String) pair. Any other kind passes a
 * participant's id to a one-argument callback and returns Unit.
 */
package app.staff;

import app.chat.models.ParticipantUI2;
import app.pagination.ListPagingSource;
import app.pagination.StaffDependencies;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultProvider implements Function0 {
    public final Object t;
    public final Object p;

    public final int kind;


    public ResultProvider(int k, Object target, Object payload){
        kind = k;
        t =  target;
        p =payload;
    }

    @Override
    public final Object invoke() {
        int k = this.kind;
        switch (k) {
            case 0: { 
                // For kind 0 the target must be a StaffViewModel and the payload a Pair of Long
                // and String, or the casts throw.
                StaffViewModel vm = (StaffViewModel) t;
                StaffDependencies x = vm.getStaffDataSourceFactory();

                Pair bb = (Pair) p;

                Long mn = (Long) bb.getFirst();
                String title = (String) bb.getSecond();

                // Each call creates a new paging source, with the pair's Long and String as its
                // last two arguments.
                return new ListPagingSource(x.getStaffUIDataMapper(),
                        x.getSearchStaffMembersUseCase(),
                        x.getGetStaffMembersUseCase(),
                        mn, title);
            }
            
            default: {
                String idValue = ((ParticipantUI2) p).id;
                ((Function1) t).invoke(idValue);
                return Unit.INSTANCE;
            }
        }
    }
}
