/*
 * Describes one reward as a numeric id and a quantity kept as text. The companion holds three
 * parallel lists, string keys, small images and normal images, indexed by the REWARD_ constants.
 * For example, REWARD_MORA is 4, which picks "mora" and the matching mora drawables.
 */
package com.melmeria.ghpme.data

import com.melmeria.ghpme.R

data class Reward(
    val id: Int,
    val quantity: String
) {
    companion object {
        @JvmStatic
        val REWARD_ADV_EXP = 0
        @JvmStatic
        val REWARD_FINE_ENH = 1
        @JvmStatic
        val REWARD_HERO_WIT = 2
        @JvmStatic
        val REWARD_MYSTIC_ENH = 3
        @JvmStatic
        val REWARD_MORA = 4
        @JvmStatic
        val REWARD_PRIMO = 5
        /**
         * REWARD_UNKNOWN is 99, beyond the six entries in each list, so callers must test for it
         * before indexing or the lookup throws IndexOutOfBoundsException.
         */
        @JvmStatic
        val REWARD_UNKNOWN = 99

        /**
         * A key's position in this list is its reward id, so indexOf on a key gives the id and
         * returns -1 for an unlisted key.
         */
        @JvmStatic
        val IDs = listOf(
            "adventurer_experience",
            "fine_enhancement_ore",
            "hero_wit",
            "mystic_enhancement_ore",
            "mora",
            "primogem"
        )

        /**
         * Both image lists must keep the same order as IDs, because all three lists are read with
         * the same index.
         */
        @JvmStatic
        val SMALL_IMAGES = listOf(
            R.drawable.reward_small_advanced_exp,
            R.drawable.reward_small_fine_ore,
            R.drawable.reward_small_hero_wit,
            R.drawable.reward_small_mystic_ore,
            R.drawable.reward_small_mora,
            R.drawable.reward_small_primo
        )

        @JvmStatic
        val NORMAL_IMAGES = listOf(
            R.drawable.reward_normal_advanced_exp,
            R.drawable.reward_normal_fine_ore,
            R.drawable.reward_normal_hero_wit,
            R.drawable.reward_normal_mystic_ore,
            R.drawable.reward_normal_mora,
            R.drawable.reward_normal_primo
        )
    }
}
