package com.calculator.tool.fx350ex.handwrite;

public final class BuildConfig {
}
