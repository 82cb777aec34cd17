/*
 * Maps the fixed type code to a new object on each call: 0 gives an a_2 with argument 0, 1 gives
 * e_2(0), and 2 or any other code gives e_2(1).
 */
package app.factory;

import rh.g_2;
import rh.r_2;

import text.span.a_2;
import text.span.e_2;

import app.uriloader.s_2;

public class TypedFactoryA implements r_2
{
    public final int type;
    public TypedFactoryA(int type) {
        this.type = type;
    }

    @Override
    public Object a(g_2 configuration, s_2 props) {
        switch( this.type ) {
            case 0:
                return new a_2(configuration.a, 0);
            case 1:
                return new e_2(0);
            case 2:
                return new e_2(1);
        }
        return new e_2(1);
    }
}
