/*
 * Builds one of three objects from the fixed type code. Code 0 gives a uh.d_2. Code 1 gives a
 * uh.g_2 fed with a string from the props and the configuration's field d. Any other code gives an
 * e_2 whose settings come from both the configuration and the props map.
 */
package app.factory;

import java.util.Map;

import rh.c;
import rh.g_2;
import rh.p_2;
import rh.r_2;

import sh.q_2;

import xh.a_2;
import xh.e_2;
import xh.f_2;

import app.uriloader.s_2;

public class TypedFactoryC implements r_2
{
    public final int type;
    public TypedFactoryC(int type) {
        this.type = type;
    }

    @Override
    public Object a(g_2 configuration, s_2 props) {
        switch( this.type ) {
            case 0:
                return new uh.d_2(configuration.a);
            case 1:
                sh.r_2 config = configuration.a;
                String uri = q_2.e.a(props);
                c imagesCache = configuration.d;
                return new uh.g_2(config, uri, imagesCache);
            default:
                sh.r_2 config_2 = configuration.a;
                String backgroundColor = (String) j.c.a.a(props);
                p1.q_2 linksHandler = configuration.b;
                j.c theme = configuration.f;
                p_2 highlighterKey = j.c.c;
                // props.a is read as a raw Map keyed by p_2 values, so a missing highlighter entry
                // leaves syntaxHighlighter null.
                f_2 syntaxHighlighter = (f_2) ((Map) props.a).get(highlighterKey);
                a_2 syntaxTheme = new a_2(backgroundColor, linksHandler, theme, syntaxHighlighter);
                p_2 breakModeKey = j.c.b;
                Object o = Boolean.FALSE;
                Object booleanValue = ((Map) props.a).get(breakModeKey);
                // An absent break-mode entry falls back to false, and a present value must be a
                // Boolean or the unboxing cast on the next line throws ClassCastException.
                if( booleanValue != null ) o = booleanValue;
                boolean breakMode = (boolean) o;
                return new e_2(config_2, syntaxTheme, 0, breakMode);
        }
    }
}
