/*
 * Holds a combiner shared statically by all instances, plus per-instance certificate, dialog and
 * volatile permission references. Both of its methods return null whatever value, signer, policy,
 * deque or fragment they receive.
 */
package units.scale;

import app.core2.ConstantsFragment;
import app.core2.ConverterFragment;
import app.matrix.DimensionPickerDialog;

import java.security.Certificate;
import java.security.CodeSigner;
import java.security.DomainCombiner;
import java.security.Policy;
import java.util.ArrayDeque;

final class PolicyHolder {
    static DomainCombiner combiner;
    protected Certificate certificate;
    private DimensionPickerDialog holder;
    volatile RuntimePermission permission;

    strictfp Appendable appendTo(CharSequence value, CodeSigner from, ConstantsFragment to) {
        return null;
    }

    protected StringBuilder describe(Policy value, ArrayDeque from, ConverterFragment to) {
        return null;
    }
}
