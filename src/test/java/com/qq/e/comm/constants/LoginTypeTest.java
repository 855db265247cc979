/*
 * Pins the numeric code of each of the three LoginType constants, so renumbering any of them fails
 * this test.
 */
package com.qq.e.comm.constants;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LoginTypeTest {

    @Test
    public void eachConstantCarriesItsCode() {
        assertEquals(0, LoginType.Unknow.getValue());
        assertEquals(1, LoginType.WeiXin.getValue());
        assertEquals(2, LoginType.QQ.getValue());
    }
}
