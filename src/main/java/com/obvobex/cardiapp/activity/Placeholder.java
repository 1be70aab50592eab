/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.obvobex.cardiapp.activity;

class Placeholder {
}
