// Plain stand-in for the host's class net.minecraftforge.common.ForgeConfigSpec (Forge), written from the mod's callers.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;

import net.minecraftforge.fml.config.IConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

/**
 * A tree of value specs (sections made by push/pop). {@link #setConfig} takes the loaded config,
 * corrects it against the spec and the values read from then on come from it.
 */
public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    /** Section name -> nested section (LinkedHashMap) or ValueSpec. */
    private final Map<String, Object> spec;
    private final Map<List<String>, String> levelComments;
    private CommentedConfig childConfig;

    private ForgeConfigSpec(Map<String, Object> spec, Map<List<String>, String> levelComments) {
        this.spec = spec;
        this.levelComments = levelComments;
    }

    /** Takes the config: missing or invalid entries are corrected and, for a file config, saved. */
    public void setConfig(CommentedConfig config) {
        this.childConfig = config;
        // This stub corrects a wrong config silently. Forge also logs a warning naming the config
        // before it corrects it.
        if (config != null && !isCorrect(config)) {
            correct(config);
            if (config instanceof FileConfig fileConfig) {
                fileConfig.save();
            }
        }
    }

    @Override
    public void acceptConfig(CommentedConfig data) {
        setConfig(data);
    }

    public boolean isCorrect(CommentedConfig config) {
        return correct(spec, config, new ArrayList<>(), true) == 0;
    }

    public int correct(CommentedConfig config) {
        return correct(spec, config, new ArrayList<>(), false);
    }

    /** Counts (and unless dryRun fixes) the differences between the spec level and the config level. */
    @SuppressWarnings("unchecked")
    private int correct(Map<String, Object> level, CommentedConfig config, List<String> parent, boolean dryRun) {
        int count = 0;
        for (Map.Entry<String, Object> entry : level.entrySet()) {
            String key = entry.getKey();
            List<String> keyPath = List.of(key);
            List<String> fullPath = new ArrayList<>(parent);
            fullPath.add(key);
            Object configValue = config.get(keyPath);
            String comment;
            if (entry.getValue() instanceof Map<?, ?> sub) {
                comment = levelComments.get(fullPath);
                if (!(configValue instanceof CommentedConfig)) {
                    count++;
                    if (dryRun) {
                        return count;
                    }
                    configValue = config.createSubConfig();
                    config.set(keyPath, configValue);
                }
                count += correct((Map<String, Object>) sub, (CommentedConfig) configValue, fullPath, dryRun);
                if (dryRun && count > 0) {
                    return count;
                }
            } else {
                ValueSpec valueSpec = (ValueSpec) entry.getValue();
                comment = valueSpec.comment;
                if (!valueSpec.test(configValue)) {
                    count++;
                    if (dryRun) {
                        return count;
                    }
                    config.set(keyPath, valueSpec.correct(configValue));
                }
            }
            // Comments are compared exactly here, so a comment that differs only by \r\n line
            // endings is counted and rewritten. Forge turns \r\n into \n in both before comparing.
            if (comment != null && !Objects.equals(config.getComment(keyPath), comment)) {
                count++;
                if (dryRun) {
                    return count;
                }
                config.setComment(keyPath, comment);
            }
        }
        for (String key : new ArrayList<>(config.valueMap().keySet())) {
            if (!level.containsKey(key)) {
                count++;
                if (dryRun) {
                    return count;
                }
                config.remove(List.of(key));
            }
        }
        return count;
    }

    private static List<String> split(String path) {
        return Arrays.asList(path.split("\\."));
    }

    /** What a value accepts: its default, its validator, its comment. */
    static class ValueSpec {
        final Supplier<?> defaultSupplier;
        final Predicate<Object> validator;
        final String comment;
        final Range<?> range;

        ValueSpec(Supplier<?> defaultSupplier, Predicate<Object> validator, String comment, Range<?> range) {
            this.defaultSupplier = defaultSupplier;
            this.validator = validator;
            this.comment = comment;
            this.range = range;
        }

        boolean test(Object value) {
            return value != null && validator.test(value);
        }

        /** As Forge: a number out of its range is clamped, anything else invalid becomes the default. */
        Object correct(Object value) {
            return range == null ? defaultSupplier.get() : range.correct(value, defaultSupplier.get());
        }
    }

    static class Range<V extends Comparable<? super V>> implements Predicate<Object> {
        private final Class<V> clazz;
        private final V min;
        private final V max;

        Range(Class<V> clazz, V min, V max) {
            this.clazz = clazz;
            this.min = min;
            this.max = max;
        }

        @Override
        public boolean test(Object t) {
            if (!clazz.isInstance(t)) {
                return false;
            }
            V c = clazz.cast(t);
            return c.compareTo(min) >= 0 && c.compareTo(max) <= 0;
        }

        Object correct(Object value, Object def) {
            if (!clazz.isInstance(value)) {
                return def;
            }
            V c = clazz.cast(value);
            return c.compareTo(min) < 0 ? min : c.compareTo(max) > 0 ? max : value;
        }

        @Override
        public String toString() {
            // This stub always gives "min ~ max". For an int range Forge writes "> min" when max
            // is Integer.MAX_VALUE and "< max" when min is Integer.MIN_VALUE, so the Range line in
            // a value's comment can differ.
            return min + " ~ " + max;
        }
    }

    public static class Builder {
        private final Map<String, Object> spec = new LinkedHashMap<>();
        private final Map<List<String>, String> levelComments = new LinkedHashMap<>();
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String[] comment;

        public Builder comment(String comment) {
            this.comment = new String[] { comment };
            return this;
        }

        public Builder push(String path) {
            return push(split(path));
        }

        public Builder push(List<String> path) {
            currentPath.addAll(path);
            if (comment != null) {
                levelComments.put(new ArrayList<>(currentPath), String.join("\n", comment));
            }
            resetContext();
            return this;
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T result = consumer.apply(this);
            return Pair.of(result, build());
        }

        /**
         * A comment set with no value after it is silently dropped here. Forge's build throws when
         * the builder still holds such a comment.
         */
        public ForgeConfigSpec build() {
            ForgeConfigSpec built = new ForgeConfigSpec(spec, levelComments);
            for (ConfigValue<?> value : values) {
                value.spec = built;
            }
            return built;
        }

        private void resetContext() {
            comment = null;
        }

        @SuppressWarnings("unchecked")
        private <C extends ConfigValue<?>> C add(List<String> path, Supplier<?> defaultSupplier, Predicate<Object> validator, Range<?> range, C value) {
            List<String> fullPath = new ArrayList<>(currentPath);
            fullPath.addAll(path);
            Map<String, Object> level = spec;
            for (String key : fullPath.subList(0, fullPath.size() - 1)) {
                Object child = level.computeIfAbsent(key, k -> new LinkedHashMap<String, Object>());
                if (!(child instanceof Map)) {
                    throw new IllegalArgumentException("Config path " + fullPath + " goes through the value " + key);
                }
                level = (Map<String, Object>) child;
            }
            String key = fullPath.get(fullPath.size() - 1);
            if (level.containsKey(key)) {
                throw new IllegalArgumentException("Config path " + fullPath + " is defined twice");
            }
            String text = comment == null ? null : String.join("\n", comment);
            if (range != null) {
                text = (text == null ? "" : text + "\n") + "Range: " + range;
            }
            level.put(key, new ValueSpec(defaultSupplier, validator, text, range));
            value.path = Collections.unmodifiableList(fullPath);
            value.defaultSupplier = defaultSupplier;
            values.add(value);
            resetContext();
            return value;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(split(path), () -> defaultValue, o -> o instanceof Boolean, null, new BooleanValue());
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            Range<Integer> range = new Range<>(Integer.class, min, max);
            return add(split(path), () -> defaultValue, range, range, new IntValue());
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            Range<Double> range = new Range<>(Double.class, min, max);
            return add(split(path), () -> defaultValue, range, range, new DoubleValue());
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        List<String> path;
        Supplier<?> defaultSupplier;
        ForgeConfigSpec spec;

        ConfigValue() {
        }

        /** The value in the loaded config; the default before a config is set. */
        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            if (spec == null) {
                throw new NullPointerException("Cannot get config value before spec is built");
            }
            if (spec.childConfig == null) {
                return convert(defaultSupplier.get());
            }
            // This stub reads the config on every call. Forge caches the value and refreshes it
            // only when the config is reloaded, so a change to the config object shows here at
            // once but not in Forge.
            Object raw = spec.childConfig.get(path);
            return convert(raw == null ? defaultSupplier.get() : raw);
        }

        @SuppressWarnings("unchecked")
        T convert(Object raw) {
            return (T) raw;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue() {
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue() {
        }

        @Override
        Integer convert(Object raw) {
            return ((Number) raw).intValue();
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue() {
        }

        @Override
        Double convert(Object raw) {
            return ((Number) raw).doubleValue();
        }
    }
}
