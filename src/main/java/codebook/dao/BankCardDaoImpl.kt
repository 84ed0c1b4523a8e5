/*
 * Room data access for bank cards: an insert that overwrites on key conflict, a filtered card list
 * emitted as a Flow, and update and delete.
 */
package codebook.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.vault.BankCard
import kotlinx.coroutines.flow.Flow

@Dao
interface BankCardDao {
    /**
     * A card whose key already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(card: BankCard): Long

    // A tagId of 0 matches cards of every tag
    @Query("""
        SELECT * FROM bank_cards 
        WHERE CASE 
            WHEN :tagId = 0 THEN 1
            ELSE tag_id = :tagId
        END
        AND (
            bank_name LIKE '%' || :searchQuery || '%' 
            OR cardholder_name LIKE '%' || :searchQuery || '%'
            OR card_type LIKE '%' || :searchQuery || '%'
            OR phone_number LIKE '%' || :searchQuery || '%'
            OR remark LIKE '%' || :searchQuery || '%'
        )
        ORDER BY updated_at DESC
    """)
    /**
     * searchQuery matches as a substring of any of five columns, newest updated first; for
     * example, tagId 3 with "visa" returns tag-3 cards mentioning visa.
     */
    fun getAllCards(searchQuery: String, tagId: Long): Flow<List<BankCard>>

    @Update
    suspend fun update(card: BankCard)

    @Delete
    suspend fun delete(card: BankCard)
}
