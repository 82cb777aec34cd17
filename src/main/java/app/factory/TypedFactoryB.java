/*
 * Maps the fixed type code to a new object on each call: 0 gives a c built from the configuration,
 * 1 gives an f_2 with a value read from the props through q_2.d, and 2 or any unknown code gives
 * an a_2 with argument 1.
 */
package app.factory;

import rh.g_2;
import rh.r_2;

import sh.q_2;

import text.span.a_2;
import text.span.c;
import text.span.f_2;

import app.uriloader.s_2;

public class TypedFactoryB implements r_2
{
    public final int type;
    public TypedFactoryB(int type) {
        this.type = type;
    }

    @Override
    public Object a(g_2 configuration, s_2 props) {
        switch( this.type ) {
            case 0:
                return new c(configuration.a);
            case 1:
                return new f_2(configuration.a, q_2.d.a(props));
            case 2:
                return new a_2(configuration.a, 1);
        }
        return new a_2(configuration.a, 1);
    }
}
