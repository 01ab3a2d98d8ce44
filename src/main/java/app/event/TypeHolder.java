/*
 * Mutable holder of a single TypeBean reference, null until assigned.
 */
package app.event;

import com.torrozo.app.entity.TypeBean;

public final class TypeHolder {
    public TypeBean type;
}
