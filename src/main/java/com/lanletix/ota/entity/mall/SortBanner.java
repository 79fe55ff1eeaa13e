/*
 * Declares no fields or methods, so it holds nothing.
 */
package com.lanletix.ota.entity.mall;

public class SortBanner {
}
