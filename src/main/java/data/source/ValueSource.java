package data.source;

import s8.m_2;

/**
 * Supplies a value for the given receiver and reference.
 */
public interface ValueSource {
    Object getValue(Object receiver, m_2 reference);
}
