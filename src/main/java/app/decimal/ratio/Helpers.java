/*
 * Package-private final class declaring three fields, two of them transient, and four methods
 * marked static, synchronized, final and strictfp. Each method returns null without touching its
 * arguments or the fields.
 */
package app.decimal.ratio;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.DomainLoadStoreParameter;
import java.security.Security;
import java.time.YearMonth;

final class Helpers {
	transient AlgorithmParameterGenerator generator;
	transient BootstrapMethodError bootError;
	protected Security security;

	static YearMonth yearMonth() {
		return null;
	}

	synchronized Readable readable(DomainLoadStoreParameter parameter, ByteBuffer buffer, Buffer other) {
		return null;
	}

	final RuntimeException exception(CloneNotSupportedException cause,
									 String message,
									 RuntimeException error) {
		return null;
	}

	strictfp UnsupportedClassVersionError versionError(String name) {
		return null;
	}
}
