/*
 * Gives the response classes that extend it a common GiroCheckoutResponse base type with no state
 * of its own.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.GiroCheckoutResponse;

public class GCGiroCheckoutResponse
  implements GiroCheckoutResponse
{
}
