/*
 * Picks a span from the props: a b_2 when the kind read through q_2.a is BULLET, otherwise an i_2
 * carrying numbered text.
 */
package app.factory;

import rh.g_2;
import rh.r_2;

import sh.q_2;

import text.span.b_2;
import text.span.i_2;

import app.uriloader.s_2;

public class BulletOrNumberFactory implements r_2 {
    @Override
    public Object a(g_2 configuration, s_2 props) {
        // 如果是符号,创建一个列表符号
        if (q_2.a_2.BULLET == q_2.a.a(props))
            return new b_2(configuration.a, q_2.b.a(props));
        // 否则,生成一个列表序号
        String number = q_2.c.a(props) + ".\u00A0";
        return new i_2(configuration.a, number);
    }
}
