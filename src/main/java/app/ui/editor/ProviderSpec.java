/*
 * Abstract class holding only a transient generator field and a public Provider field.
 */
package app.ui.editor;

import java.security.AlgorithmParameterGenerator;
import java.security.Provider;

abstract class ProviderSpec {

    transient AlgorithmParameterGenerator generator;

    public Provider provider;
}
