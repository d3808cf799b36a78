/*
 * Compares Scope objects by their scope URI strings; any other argument type throws
 * ClassCastException.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        Scope scope2 = (Scope) obj2;
        return scope.getScopeUri().compareTo(scope2.getScopeUri());
    }
}
